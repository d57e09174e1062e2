/*
 * Event carrying one string message; data class equality compares that message.
 */
package com.flutterwave.flybarter.data.events

data class SingleStringEvent(val msg: String)
