/*
 * Gson request body asking for a statement of a given type, with optional start date, end date and
 * card.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * cardId has no SerializedName, so Gson sends it as lowercase "cardId", unlike the capitalized
 * keys beside it.
 */
data class GenerateStatementBody(
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("EndDate") val endDate: String?,
    @SerializedName("StatementType") val statementType: String,
    val cardId: String?
)
