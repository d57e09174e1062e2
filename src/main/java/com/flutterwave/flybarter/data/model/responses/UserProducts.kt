package com.flutterwave.flybarter.data.model.responses

/**
 * Holds a single non-null Description field.
 */
data class UserProducts (
   val Description: String
)
