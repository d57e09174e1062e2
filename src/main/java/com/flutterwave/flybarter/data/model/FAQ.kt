/*
 * Pairs an FAQ entry's title with its URL.
 */
package com.flutterwave.flybarter.data.model

data class FAQ(
    val title:String,
    val url:String
)
