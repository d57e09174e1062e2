package com.flutterwave.flybarter.data.model.responses

/**
 * Data is a mutable list, so edits through one reference reach every holder.
 */
data class FeaturedMerchantsResponse(
        val Status: String,
        val Data: MutableList<FeaturedMerchantsResponseData>
)
