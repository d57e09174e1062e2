/*
 * Top-level charge reply: status and message strings beside a Data that carries the Tx.
 */
package com.flutterwave.flybarter.features.rave.data

data class RaveChargeResponse(
	val data: Data,
	val message: String,
	val status: String
)
