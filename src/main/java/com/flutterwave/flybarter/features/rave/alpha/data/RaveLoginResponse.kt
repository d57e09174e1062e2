/*
 * Login reply; JSON keys must equal the property names exactly.
 */
package com.flutterwave.flybarter.features.rave.alpha.data

data class RaveLoginResponse(
    val status: String,
    val message: String,
    val data: RaveLoginResponseData
)
