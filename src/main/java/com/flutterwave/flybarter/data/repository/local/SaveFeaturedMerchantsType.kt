/*
 * Keeps List<FeaturedMerchantsResponseData> past erasure so Gson builds typed elements rather than
 * generic maps.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.google.gson.reflect.TypeToken

internal class SaveFeaturedMerchantsType : TypeToken<List<FeaturedMerchantsResponseData>>()
