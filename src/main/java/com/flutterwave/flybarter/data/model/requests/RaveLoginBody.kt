/*
 * Email and password pair, serialized under their own property names.
 */
package com.flutterwave.flybarter.data.model.requests

data class RaveLoginBody(
    val email: String,
    val password: String
)
