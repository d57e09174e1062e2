// Stand-in for the momentz story library (com.bolaware.viewstimerstory): told of each page shown and of the end.
package com.bolaware.viewstimerstory

import android.view.View

interface MomentzCallback {
    fun done()

    fun onNextCalled(view: View, momentz: Momentz, index: Int)
}
