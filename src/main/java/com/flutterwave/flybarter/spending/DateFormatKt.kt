/*
 * Formats a Date as text in UTC, by default in an ISO-8601 style pattern with milliseconds and a
 * literal Z.
 */
package com.flutterwave.flybarter.spending

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun Date.toUtcString(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): String {
    val df = SimpleDateFormat(format,)
    df.timeZone = TimeZone.getTimeZone("UTC",)
    return df.format(this,)
}
