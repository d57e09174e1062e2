/*
 * Holds a display name, an optional avatar URL and a balance string that can be reassigned.
 */
package com.flutterwave.flybarter.data.model

data class Me(
    val name: String,
    var balance: String,
    val avatarUrl: String?
)
