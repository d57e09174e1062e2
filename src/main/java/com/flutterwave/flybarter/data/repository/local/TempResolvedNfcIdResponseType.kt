/*
 * Captures ResolveNfcIdResponse so that Gson can rebuild the stored response from JSON.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.requests.ResolveNfcIdResponse
import com.google.gson.reflect.TypeToken

internal class TempResolvedNfcIdResponseType : TypeToken<ResolveNfcIdResponse>()
