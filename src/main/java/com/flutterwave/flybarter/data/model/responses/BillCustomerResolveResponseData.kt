/*
 * Inner layer that holds the resolved customer under a lowercase data key.
 */
package com.flutterwave.flybarter.data.model.responses

data class BillCustomerResolveResponseData(
    val data: BillCustomerResolvedInfo
)
