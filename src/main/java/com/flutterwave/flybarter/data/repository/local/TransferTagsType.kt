/*
 * Keeps List<TransferTagsResponseData> past erasure so that Gson builds typed elements, not
 * generic maps.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.TransferTagsResponseData
import com.google.gson.reflect.TypeToken

internal class TransferTagsType : TypeToken<List<TransferTagsResponseData>>()
