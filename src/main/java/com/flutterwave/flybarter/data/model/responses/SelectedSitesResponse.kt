/*
 * Gson envelope wrapping a non-nullable list of selected sites.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class SelectedSitesResponse(@SerializedName("Data") val data: List<SelectedSitesResponseData>)
