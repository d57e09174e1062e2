/*
 * Holds an identifier and amount to resolve, with an optional country.
 */
package com.flutterwave.flybarter.data.model.requests

data class SendRequestMoneyResolveRequest(
    val identifier: String,
    val amount: String,
    val country:String?=null
)
