package com.flutterwave.flybarter.data.model.responses

/**
 * Data is nullable, so a response may carry no fee data at all.
 */
data class FetchBillFeeResponse(
    val Data: FetchBillFeeData?
)
