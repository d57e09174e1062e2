/*
 * Captures the TxResponse type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.TxResponse
import com.google.gson.reflect.TypeToken

class FetchCardsTxType : TypeToken<TxResponse>()
