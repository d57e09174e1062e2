/*
 * Bill fee record whose customerIdTag, amountIdTag and currency fields are mutable and default to
 * empty strings in Kotlin.
 */
package com.flutterwave.flybarter.data.model.responses

data class FetchBillFeeDataData(
    val fee: String?,
    val name: String?,
    var customerIdTag: String = "",
    var amountIdTag: String = "",
    var customer_id: String?,
    var forAmount: String?,
    var currency: String = ""
)
