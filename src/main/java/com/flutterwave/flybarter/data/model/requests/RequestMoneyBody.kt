package com.flutterwave.flybarter.data.model.requests

/**
 * Property names are used as the JSON keys when Gson serializes this body, so renaming one changes
 * the request. Amount is the only required text field.
 */
data class RequestMoneyBody(
    val MobileNumber: String?,
    val Reason: String?,
    val Amount: String,
    val EmailAddress: String?,
    val CustomerExist: Boolean,
    val FirstName: String?,
    val LastName: String?,
    val Country: String?,
    val RecurringTypeId: String? = null
)
