/*
 * Singleton observer for nullable lists of People that ignores every update it receives.
 */
package com.flutterwave.flybarter.features.main

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.People

internal object PeopleListObserver : Observer<List<People?>?> {
    override fun onChanged(t: List<People?>?) {
        // No-op
    }
}
