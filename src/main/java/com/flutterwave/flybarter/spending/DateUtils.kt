package com.flutterwave.flybarter.spending

import dates.endOfDay
import java.util.Date
import dates.startOfDay as dayStart

/** A number of days, counted back from now by ago(). */
class DayOffset(private val count: Int) {
    fun ago(): Date = Date(System.currentTimeMillis() - count * 24L * 60 * 60 * 1000)
}

fun days(count: Int) = DayOffset(count)

/** The same instant; formatUtc writes it in UTC. */
fun utcOf(date: Date): Date = Date(date.time)

fun startOfDay(date: Date): Date = date.dayStart()

fun Date.formatUtc(): String = toUtcString()

/** Bounds of the date ranges the history asks for: from the start of the first day to the end of the last. */
object DateUtils {
    fun rangeStart(date: Date): Date = date.dayStart()
    fun rangeEnd(date: Date): Date = date.endOfDay()

    object offset {
        fun days(count: Int) = DayOffset(count)
    }
}
