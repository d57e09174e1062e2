/*
 * Small shared helpers: string formatting for names, API dates, card numbers and ordinals; a
 * validity flag kept in a TextView's tag beside a matching icon; LiveData observation that skips
 * nulls and pairing of two sources; a RecyclerView divider; and a phone-contact reader. Several
 * extensions also have a plain top-level form published under a separate @JvmName.
 */
package com.flutterwave.flybarter.utilities

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.People

val insufficientBalanceCode = "97"

val insufficientBalanceCodeValue = 97

val codeCText = "99"

val codeD = "1005"

val codeE = "1002"

/**
 * Splits on single spaces, lowercases each word and uppercases its first letter in the default
 * locale, so "hELLO wORLD" becomes "Hello World".
 */
fun String.capitalizeWords(): String = split(" ").
        joinToString(" ") { name -> name.toLowerCase().capitalize() }.trim()

@JvmName("capitalizeWordsOf") fun capitalizeWords(string: String) = string.capitalizeWords()

/**
 * Keeps the first 19 characters and appends zero milliseconds and a +0000 offset; shorter input
 * throws StringIndexOutOfBoundsException.
 */
fun toApiDateString(date: String): String = "${date.substring(0, 19)}.000+0000"

/**
 * Strips all whitespace, then writes each full group of four followed by two spaces, and the
 * leftover digits last: "123456789012345" has three groups and remainder 3, giving "1234  5678
 * 9012  345".
 */
fun String.formatCardNumber(): String {
    var output = ""
    val numberString = replace("\\s".toRegex(), "")
    val numberOfFourDigits = numberString.length / 4
    val numberOfRemainders = numberString.length % 4

    for (i in 0 until numberOfFourDigits) {
        val start = i * 4
        output += numberString.substring(start, start + 4) + "  "
    }

    output += numberString.substring(
        numberOfFourDigits * 4,
        numberOfFourDigits * 4 + numberOfRemainders
    )
    return output
}

/**
 * The tag holds a Boolean validity flag that can be read back from the view, and the icon is set
 * as the left compound drawable.
 */
fun TextView.markInvalid() {
    tag = false
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.transparent_grey_stroke_bg, 0, 0, 0)
}

fun TextView.markValid() {
    tag = true
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_round_checked, 0, 0, 0)
}

@JvmName("markInvalidOf") fun markInvalid(view: TextView) = view.markInvalid()

@JvmName("markValidOf") fun markValid(view: TextView) = view.markValid()

/**
 * Null emissions are dropped, so block runs only for non-null values.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer<T> { data ->
        data?.let { block(it) }
    })
}

@JvmName("observeNonNullOf") fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observeNonNull(owner, block)

/**
 * Endings 11 to 13 take "th" before the last digit is checked: 112 has n1 = 12, so "112th", while
 * 122 has n2 = 2, so "122nd".
 */
fun Int.toOrdinal(): String {
    val num = this
    val n1 = num % 100
    val n2 = num % 10
    return if (n1 in 11..13) "${num}th"
    else when (n2) {
        1 -> "${num}st"
        2 -> "${num}nd"
        3 -> "${num}rd"
        else -> "${num}th"
    }
}

/**
 * startPad is a dimension resource ID, turned into pixels and used as a left inset so the line
 * starts that far from the edge.
 */
fun createDividerDecoration(context: Context, startPad: Int = R.dimen._20dp): RecyclerView.ItemDecoration {
    val attrs = intArrayOf(android.R.attr.listDivider)
    val a = context.obtainStyledAttributes(attrs)

    val drawable = ContextCompat.getDrawable(context, R.drawable.divider)
    val startMargin = context.resources.getDimensionPixelSize(startPad)
    val inset = InsetDrawable(drawable, startMargin, 0, 0, 0)

    a.recycle()
    val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
    decoration.setDrawable(inset)

    return decoration
}

fun <A : Any, B : Any> LiveData<A>.zip(b: LiveData<B>): LiveData<Pair<A, B>> {
    return zipLiveData(this, b)
}

/**
 * Emits nothing until both sources have delivered a non-null value; after that, every update from
 * either side emits a pair with the latest value of the other. As with any MediatorLiveData, the
 * sources are observed only while the result has an active observer.
 */
fun <A : Any, B : Any> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().apply {
        var source1value: A? = null
        var source2value: B? = null

        fun update() {
            val source1value = source1value
            val source2value = source2value
            if (source1value != null && source2value != null) {
                this.setValue(source1value to source2value)
            }
        }

        addSource(a, Observer<A> { source1value = it; update() })
        addSource(b, Observer<B> { source2value = it; update() })
    }
}

/**
 * Reads every phone number of the device's contacts (READ_CONTACTS must be granted), keyed by the
 * number without a leading plus: the normalized form when the provider has one, else as typed.
 * A number shared by two contacts keeps the later contact.
 */
fun readPhoneContacts(context: Context): HashMap<String, People> {
    val contacts = hashMapOf<String, People>()
    val columns = arrayOf(Phone.NORMALIZED_NUMBER, Phone.NUMBER, Phone.DISPLAY_NAME)
    context.contentResolver.query(Phone.CONTENT_URI, columns, null, null, null)?.use { cursor ->
        while (cursor.moveToNext()) {
            // Indexes follow the columns array; a row with neither number is skipped by the
            // continue.
            val number = (cursor.getString(0) ?: cursor.getString(1) ?: continue).removePrefix("+")
            val name = cursor.getString(2) ?: ""
            // The display name splits at its first space: the part before is the first name, the
            // rest the last name, which is empty when there is no space.
            contacts[number] = People(null, name.substringBefore(" "), name.substringAfter(" ", ""), number, null)
        }
    }
    return contacts
}
