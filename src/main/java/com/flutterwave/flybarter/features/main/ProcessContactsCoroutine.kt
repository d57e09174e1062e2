/*
 * Merges server people into the device-contact map keyed by mobile number, changing the caller's
 * map, and returns its values sorted.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.data.model.responses.GetBarterContactsResponse
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.utilities.toNullIfEmpty

internal fun MainViewModel.processContacts(response: GetBarterContactsResponse?, hashMap: HashMap<String, People>): List<People> {
    response?.people.orEmpty().forEach { people ->
        hashMap.keys.toString()
        val contact = hashMap[people.mobileNumber]
        // Matched server entries take the device names and are marked on barter before replacing
        // the map entry.
        if (contact != null) {
            people.firstName = contact.firstName
            people.lastName = contact.lastName
            people.currentlyOnBarter = true
        }
        people.mobileNumber?.let { hashMap.put(it, people) }
    }
    // On-barter people sort first (false before true), then by first name, else last name, else
    // number.
    return hashMap.values.sortedWith(compareBy({ !it.currentlyOnBarter }, { it.firstName?.toNullIfEmpty() ?: it.lastName?.toNullIfEmpty() ?: it.mobileNumber }))
}
