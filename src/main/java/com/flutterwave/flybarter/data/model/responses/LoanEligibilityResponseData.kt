/*
 * Wraps the nested eligibility data together with a code string, using no SerializedName
 * annotations.
 */
package com.flutterwave.flybarter.data.model.responses

data class LoanEligibilityResponseData(
    val data: LoanEligibilityResponseDataData,
    val code: String
)
