package com.flutterwave.flybarter.utilities

/**
 * Country codes where sending money to a contact is not offered. The code names no such country,
 * so the list is empty and sending money is offered everywhere.
 */
object Countries {
    val UNAVAILABLES_SEND_MONEY = listOf<String>()
}
