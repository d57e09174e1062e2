/*
 * Intent extra key, and the request type value that pins requests to USD.
 */
package com.flutterwave.flybarter.features.requestmoney

val TYPE_KEY = "request money type"
val DEFAULT_TYPE = "request money type"
