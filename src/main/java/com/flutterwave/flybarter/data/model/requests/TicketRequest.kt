package com.flutterwave.flybarter.data.model.requests

/**
 * Quantity is held as a String rather than a number, and Name is optional.
 */
data class TicketRequest(val Id: String, val Quantity: String, val Name: String?)
