package com.flutterwave.flybarter.data.model.responses

/**
 * Extra, the dialog flag and OnboardingAmount default to empty, false and null.
 */
data class GenericResponse(
    var Status: String,
    var Message: String,
    val Token: Token?,
    val Reference: String?,
    var Extra: String = "",
    var showChangeNoAuthSettingsDialog: Boolean = false,
    val OnboardingAmount: String? = null,
)
