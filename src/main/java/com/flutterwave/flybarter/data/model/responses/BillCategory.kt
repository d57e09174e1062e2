/*
 * Holds one bill category as Gson reads it from JSON with capitalized keys, including its nested
 * list of BillProduct entries.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Active, Feeable and Fee arrive as strings rather than booleans or numbers, so callers must parse
 * them; Image, DealMessage and Id are the only nullable fields.
 */
data class BillCategory(
    @SerializedName("Name") val name: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Active") val active: String,
    @SerializedName("Feeable") val feeable: String,
    @SerializedName("Fee") val fee: String,
    @SerializedName("Image") val image: String?,
    @SerializedName("HasProducts") val hasProducts: Boolean,
    @SerializedName("ModelName") val modelName: String,
    @SerializedName("HasDeals") val hasDeals: Boolean,
    @SerializedName("DealMessage") val dealMessage: String?,
    @SerializedName("Country") val country: String,
    @SerializedName("Position") val position: Int,
    @SerializedName("Products") val products: List<BillProduct>,
    @SerializedName("Id") val id: Int?
)
