/*
 * Immutable event wrapping a list of People; equality compares that list.
 */
package com.flutterwave.flybarter.data.events

import com.flutterwave.flybarter.data.model.responses.People

data class BarterContactsEvent(val people: List<People>) {
}
