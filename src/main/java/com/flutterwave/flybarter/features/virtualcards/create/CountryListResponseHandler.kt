/*
 * Singleton that the gift card screen calls each time its countries result emits.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import com.flutterwave.flybarter.data.model.responses.CountryListResponse

object CountryListResponseHandler {
    fun handleCountryList(it: CountryListResponse?) {
    }
}
