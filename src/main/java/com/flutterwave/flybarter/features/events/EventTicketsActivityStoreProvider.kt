/*
 * Returns the host activity's ViewModelStore on each call, so fragments share activity-scoped view
 * models.
 */
package com.flutterwave.flybarter.features.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EventTicketsActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
