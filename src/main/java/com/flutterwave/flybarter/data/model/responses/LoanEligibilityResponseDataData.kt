/*
 * Pairs a term string with a LoanOffer, which carries a term field of its own.
 */
package com.flutterwave.flybarter.data.model.responses

data class LoanEligibilityResponseDataData(
    val term: String,
     val offer:LoanOffer

)
