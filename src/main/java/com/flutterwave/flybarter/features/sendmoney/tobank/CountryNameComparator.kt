package com.flutterwave.flybarter.features.sendmoney.tobank

import com.flutterwave.flybarter.data.model.responses.CountryListResponseData

class CountryNameComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        // Both casts throw ClassCastException for anything but CountryListResponseData; null names
        // sort first.
        return compareValues((o as CountryListResponseData).name, (o1 as CountryListResponseData).name)
    }
}
