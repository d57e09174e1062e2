package com.flutterwave.flybarter.data.model.responses

data class ProductType(
    val Id: String,
    val Name: String
)
