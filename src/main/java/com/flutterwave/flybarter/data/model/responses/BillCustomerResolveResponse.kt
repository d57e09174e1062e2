/*
 * Outer wrapper whose capitalized Data key holds a second object, so the JSON nests as Data, then
 * data.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class BillCustomerResolveResponse(
    @SerializedName("Data") val data: BillCustomerResolveResponseData
)
