/*
 * Observer for structured bill data whose onChanged takes no action on any value, null included.
 */
package com.flutterwave.flybarter.features.home

import androidx.lifecycle.Observer

import com.flutterwave.flybarter.data.model.responses.BillDataStructured

internal object BillDataObserver : Observer<BillDataStructured> {
    override fun onChanged(t: BillDataStructured?) {

    }
}
