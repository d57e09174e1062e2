/*
 * Returns the hosting activity's ViewModelStore on each call, so view models fetched through it
 * live at activity scope.
 */
package com.flutterwave.flybarter.features.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val fragment: Fragment) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
