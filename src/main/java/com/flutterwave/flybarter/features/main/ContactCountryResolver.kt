/*
 * Fills in each contact's missing country from its mobile number's region via Utils helpers;
 * contacts without a number are left as they are.
 */
package com.flutterwave.flybarter.features.main

import android.content.Context
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.utilities.Utils

object ContactCountryResolver {
    fun withCountries(
        contacts: List<People>,
        context: Context
    ): List<People> = contacts
        .fillMissingCountries(context)

    /**
     * toMutableList makes a new list but shares the People objects, so the caller's contacts are
     * changed too.
     */
    private fun List<People>.fillMissingCountries(context: Context): List<People> = toMutableList()
        .apply {
            forEach { contact ->
                val number = contact.mobileNumber ?: return@forEach
                contact.country = contact.country ?: Utils.helpers.getRegionForNumber(number, context)
            }
        }
}
