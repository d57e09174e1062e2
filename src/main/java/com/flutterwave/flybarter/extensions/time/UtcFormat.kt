package com.flutterwave.flybarter.extensions.time

import com.flutterwave.flybarter.spending.toUtcString
import java.util.Date

/**
 * The date written in UTC as yyyy-MM-dd'T'HH:mm:ss.SSS'Z', the form date ranges take on the wire.
 */
fun formatUtc(date: Date): String = date.toUtcString()
