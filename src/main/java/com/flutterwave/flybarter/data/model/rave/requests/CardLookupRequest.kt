/*
 * Immutable request body pairing a public key with a device key, both plain strings.
 */
package com.flutterwave.flybarter.data.model.rave.requests

data class CardLookupRequest(val public_key:String,val device_key:String)
