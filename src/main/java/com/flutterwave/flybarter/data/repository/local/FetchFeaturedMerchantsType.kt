/*
 * Captures List<FeaturedMerchantsResponseData>, preserving the element class that erasure would
 * otherwise remove.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.google.gson.reflect.TypeToken

class FetchFeaturedMerchantsType : TypeToken<List<FeaturedMerchantsResponseData?>?>()
