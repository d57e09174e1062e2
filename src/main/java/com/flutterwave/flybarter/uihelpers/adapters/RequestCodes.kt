/*
 * Exposes two fixed request codes, 200 and 201, through top-level getters.
 */
package com.flutterwave.flybarter.uihelpers.adapters

private val firstRequestCode = 200
private val secondRequestCode = 201

fun getFirstRequestCode() = firstRequestCode
fun getSecondRequestCode() = secondRequestCode
