/*
 * Holds a bank code and name, all mutable; logo is nullable and defaults to null.
 */
package com.flutterwave.flybarter.features.rave.data

data class RaveBank(var code: String, var name: String, var logo: String? = null)
