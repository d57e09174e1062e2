package com.flutterwave.flybarter.data.model.responses

import com.flutterwave.flybarter.data.model.CampaignCause

/**
 * Unlike BillProductResponse, Data here is non-null and needs no null check.
 */
data class CampaignCausesResponse(
        val Data: List<CampaignCause>,
        val Message: String,
        val Status: String
)
