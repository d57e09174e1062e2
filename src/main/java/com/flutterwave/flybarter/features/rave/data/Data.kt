/*
 * Wraps a single Tx, nesting it under RaveChargeResponse's data property.
 */
package com.flutterwave.flybarter.features.rave.data

data class Data(
	val tx: Tx
)
