/*
 * Wraps an optional fee record; a missing data value leaves it null.
 */
package com.flutterwave.flybarter.data.model.responses

data class FetchBillFeeData(
    val data: FetchBillFeeDataData?
)
