/*
 * Carries only a status and a message string, like RaveChargeResponse without its data.
 */
package com.flutterwave.flybarter.features.rave.data

data class RaveErrorBody(val status: String, val message: String)
