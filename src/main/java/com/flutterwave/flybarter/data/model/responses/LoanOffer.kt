/*
 * Describes a loan offer; principal, fee, id and term are all held as strings.
 */
package com.flutterwave.flybarter.data.model.responses

data class LoanOffer(
    val principal: String,
    val fee: String,
    val id:String,
    val term:String
)
