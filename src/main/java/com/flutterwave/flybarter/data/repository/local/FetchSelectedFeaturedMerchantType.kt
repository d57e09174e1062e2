/*
 * Captures a single FeaturedMerchantsResponseData, unlike the list form in the featured merchants
 * token.
 */
package com.flutterwave.flybarter.data.repository.local

import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.google.gson.reflect.TypeToken

class FetchSelectedFeaturedMerchantType : TypeToken<FeaturedMerchantsResponseData>()
