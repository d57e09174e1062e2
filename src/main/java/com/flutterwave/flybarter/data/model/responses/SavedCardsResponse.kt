/*
 * Gson envelope listing saved cards; data is nullable, so callers must handle a missing list.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class SavedCardsResponse(@SerializedName("Data") val data: List<SavedCard>?, @SerializedName("Status") val status: String, @SerializedName("Message") val message: String)
