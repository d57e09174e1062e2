/*
 * Supplies a fresh default-locale Calendar on each invocation.
 */
package com.flutterwave.flybarter.features.profile.editprofile

import java.util.Calendar

internal object CalendarFactory : () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance()
}
