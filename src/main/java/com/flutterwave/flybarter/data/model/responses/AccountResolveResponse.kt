/*
 * Account number and name returned when an account is resolved; either may be null.
 */
package com.flutterwave.flybarter.data.model.responses

data class AccountResolveResponse(
    val accountnumber: String?,
    val accountname: String?
)
