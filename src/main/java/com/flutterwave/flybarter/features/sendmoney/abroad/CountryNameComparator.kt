/*
 * Orders countries alphabetically by name; compareValues puts a null name before any non-null one.
 */
package com.flutterwave.flybarter.features.sendmoney.abroad

import com.flutterwave.flybarter.data.model.responses.CountryListResponseData

class CountryNameComparator : Comparator<CountryListResponseData> {
    override fun compare(p0: CountryListResponseData, p1: CountryListResponseData): Int {
        return compareValues(p0.name, p1.name)
    }

}
