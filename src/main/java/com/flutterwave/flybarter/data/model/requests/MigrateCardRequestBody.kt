/*
 * Gson request body carrying a nullable CardId and a required MigrateAll flag.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class MigrateCardRequestBody(
    @SerializedName("CardId") val cardId : String?,
    @SerializedName("MigrateAll") val migrateAll : Boolean
)
