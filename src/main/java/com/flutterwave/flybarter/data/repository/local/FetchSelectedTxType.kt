/*
 * Captures the Tx2 type as a Gson TypeToken for JSON conversion.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.Tx2
import com.google.gson.reflect.TypeToken

class FetchSelectedTxType : TypeToken<Tx2>()
