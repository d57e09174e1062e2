/*
 * Captures List<MixPanelData> so Gson keeps the element type through erasure.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.MixPanelData
import com.google.gson.reflect.TypeToken

class FetchMixPanelDataType: TypeToken<List<MixPanelData>>()
