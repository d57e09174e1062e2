/*
 * Orders People by first name; compareValues puts null names before any others.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.data.model.responses.People

class FirstNameComparator<T> : Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: T, b: T): Int = compareValues((a as People).firstName, (b as People).firstName)
}
