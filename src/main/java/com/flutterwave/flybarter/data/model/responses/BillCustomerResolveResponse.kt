package com.flutterwave.flybarter.data.model.responses

/**
 * Resolved customer details sit two levels deep, under Data and then data.
 */
data class BillCustomerResolveResponse(
    val Data: BillCustomerResolveResponseData
)
