/*
 * Gson type token capturing TxResponse for reading a stored value back.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.TxResponse
import com.google.gson.reflect.TypeToken

internal class SaveCardTxType : TypeToken<TxResponse>()
