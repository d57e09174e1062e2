/*
 * Lazily supplies the hosting activity's view model store, so view models resolved through it are
 * activity-scoped.
 */
package com.flutterwave.flybarter.features.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AuthCheck(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
