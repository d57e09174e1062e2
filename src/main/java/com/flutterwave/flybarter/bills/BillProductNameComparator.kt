/*
 * Orders bill product groups by name, ignoring letter case; a null group or name throws
 * NullPointerException.
 */
package com.flutterwave.flybarter.bills

import com.flutterwave.flybarter.data.model.responses.BillGroupedProducts

class BillProductNameComparator: Comparator<BillGroupedProducts> {
    override fun compare(p0: BillGroupedProducts?, p1: BillGroupedProducts?): Int {
        return p0!!.name!!.toLowerCase().compareTo(p1!!.name!!.toLowerCase())
    }
}
