/*
 * Groups country lists by transfer route, and each list is empty unless it is supplied.
 */
package com.flutterwave.flybarter.data.model.responses

data class SendMoneyConfig(
    val mobileMoneyCountries: List<String> = listOf(),
    val nonSendMoneyAbroadCountries: List<String> = listOf(),
    val bankAccountCountries: List<String> = listOf()
)
