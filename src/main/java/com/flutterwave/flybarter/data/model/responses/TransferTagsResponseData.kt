/*
 * Describes one tag with an id, a name and an image URL. Only userId may be null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class TransferTagsResponseData(
    @SerializedName("Id") val id: String,
    @SerializedName("Name") val name: String,
    @SerializedName("UserId") val userId: String?,
    @SerializedName("ImageUrl") val imageUrl: String
)
