package com.flutterwave.flybarter.data.model.responses

/**
 * The single property shares the class name, so references read Bvn.Bvn.
 */
data class Bvn(
        val Bvn: String
)
