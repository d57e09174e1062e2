/*
 * Describes a campaign banner by its text, a drawable background resource and its campaign type.
 */
package com.flutterwave.flybarter.data.model

import androidx.annotation.DrawableRes

data class HomeCampaignBanner(
    val title: String,
    val description: String?,
    @DrawableRes val backgroundRes: Int,
    val campaignTypes: CampaignTypes
)
