/*
 * Customer details carried in the Extra field of a bill payment response.
 */
package com.flutterwave.flybarter.data.model.responses

data class BillPaySuccessResponseExtra(
    val customer_name: String?,
    val customer_id: String,
    val token: String?
)
