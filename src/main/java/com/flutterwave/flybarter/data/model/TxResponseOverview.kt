/*
 * Wraps a transaction response with a flag marking it non-dummy.
 */
package com.flutterwave.flybarter.data.model

import com.flutterwave.flybarter.data.model.responses.TxResponse

data class TxResponseOverview(val txResponse: TxResponse, val isNotDummyData: Boolean)
