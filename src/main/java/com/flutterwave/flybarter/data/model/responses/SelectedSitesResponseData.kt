package com.flutterwave.flybarter.data.model.responses

/**
 * Status is a Boolean here, whereas SpendingLimitResponse keeps Status as a String.
 */
data class SelectedSitesResponseData(
    val Id: String,
    val SiteName: String,
    val DateUpdated: String,
    val Status: Boolean
)
