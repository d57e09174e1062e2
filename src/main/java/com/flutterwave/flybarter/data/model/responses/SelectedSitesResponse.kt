package com.flutterwave.flybarter.data.model.responses

/**
 * Unlike the other responses, this has no Status or Message, only a non-null Data list.
 */
data class SelectedSitesResponse(val Data: List<SelectedSitesResponseData>)
