package com.flutterwave.flybarter.data.model.responses

/**
 * id is the only mutable property, and it and ParallelRate may be null.
 */
data class TerminateRateResponse( val Amount: String, val Rate: String, val Currency: String,
var id:String? , val ParallelRate: String?)
