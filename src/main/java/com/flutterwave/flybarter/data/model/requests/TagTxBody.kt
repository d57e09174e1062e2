/*
 * Links a nullable Id to a required TagId when serialized by Gson.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class TagTxBody(
    @SerializedName("Id") val id: String?,
    @SerializedName("TagId") val tagId: String
)
