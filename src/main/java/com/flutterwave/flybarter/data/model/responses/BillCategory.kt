package com.flutterwave.flybarter.data.model.responses

/**
 * Active, Feeable and Fee are held as strings; Image, DealMessage and Id are the only nullable
 * fields.
 */
data class BillCategory(
    val Name: String,
    val Description: String,
    val Active: String,
    val Feeable: String,
    val Fee: String,
    val Image: String?,
    val HasProducts: Boolean,
    val ModelName: String,
    val HasDeals: Boolean,
    val DealMessage: String?,
    val Country: String,
    val Position: Int,
    val Products: List<BillProduct>,
    val Id: Int?
)
