package com.flutterwave.flybarter.data.model.responses

/**
 * Status is mutable, so changing it alters equals and hashCode results.
 */
data class RequestNotification (val fromMe: Boolean, val Avatar: String?, val Name: String?, val RequesterCurrency: String?,
                                val RequestedFromCurrency: String?, val Amount: String, var Status: String, val Id: String,
                                val UserId: String, val RequestedFrom: String)
