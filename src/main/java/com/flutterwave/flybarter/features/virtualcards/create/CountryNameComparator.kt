/*
 * Orders country entries alphabetically by name through compareValues, which puts a null name
 * before any non-null one; the gift card screen sorts its country picker list with it.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import com.flutterwave.flybarter.data.model.responses.CountryListResponseData

class CountryNameComparator : Comparator<CountryListResponseData> {
    override fun compare(country: CountryListResponseData, country2: CountryListResponseData): Int {
        return compareValues(country.name, country2.name)
    }

}
