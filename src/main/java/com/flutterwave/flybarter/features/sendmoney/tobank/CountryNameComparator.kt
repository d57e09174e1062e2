/*
 * Orders CountryListResponseData items alphabetically by name when sorting.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank

import com.flutterwave.flybarter.data.model.responses.CountryListResponseData

class CountryNameComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Both arguments are cast, so other types throw; compareValues sorts null names first.
        return compareValues((first as CountryListResponseData).name, (second as CountryListResponseData).name)
    }
}
