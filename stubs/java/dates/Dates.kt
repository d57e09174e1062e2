// Stand-in for a khronos-style dates library: readable date arithmetic over java.util.Date and Calendar
// (now, n.days/weeks/months.ago, start and end of a day or month, weekday tests, formatting).
package dates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object Dates {
    fun now(): Date = Date()

    /** The start of the given day; month counts from 1 (1 = January). */
    fun of(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day) }.time
}

/** An amount of one calendar field, e.g. 3 days. */
class Duration(private val calendarField: Int, private val amount: Int) {
    /** This long before now. */
    val ago: Date
        get() = Calendar.getInstance().apply { add(calendarField, -amount) }.time
}

val Int.days: Duration get() = Duration(Calendar.DAY_OF_MONTH, this)
val Int.weeks: Duration get() = Duration(Calendar.WEEK_OF_YEAR, this)
val Int.months: Duration get() = Duration(Calendar.MONTH, this)

private fun Date.calendar(): Calendar = Calendar.getInstance().also { it.time = this }

fun Date.startOfDay(): Date = calendar().apply {
    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}.time

fun Date.endOfDay(): Date = calendar().apply {
    set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999)
}.time

fun Date.startOfMonth(): Date = calendar().apply { set(Calendar.DAY_OF_MONTH, 1) }.time.startOfDay()

private fun Date.dayOfWeek(): Int = calendar().get(Calendar.DAY_OF_WEEK)

val Date.isTuesday: Boolean get() = dayOfWeek() == Calendar.TUESDAY
val Date.isWednesday: Boolean get() = dayOfWeek() == Calendar.WEDNESDAY
val Date.isThursday: Boolean get() = dayOfWeek() == Calendar.THURSDAY
val Date.isFriday: Boolean get() = dayOfWeek() == Calendar.FRIDAY
val Date.isSaturday: Boolean get() = dayOfWeek() == Calendar.SATURDAY
val Date.isSunday: Boolean get() = dayOfWeek() == Calendar.SUNDAY

/** This date written with a SimpleDateFormat pattern, in the default time zone. */
fun Date.toString(format: String): String = SimpleDateFormat(format).format(this)
