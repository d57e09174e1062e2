/*
 * An amount paired with its available limit, both as nullable strings.
 */
package com.flutterwave.flybarter.data.model.responses

data class AvailableLimit(
    val amount: String?,
    val availablelimit: String?
)
