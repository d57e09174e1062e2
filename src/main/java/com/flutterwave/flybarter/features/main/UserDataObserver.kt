/*
 * Singleton observer for nullable UserData values that ignores every update.
 */
package com.flutterwave.flybarter.features.main

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.UserData

internal object UserDataObserver : Observer<UserData?> {
    override fun onChanged(t: UserData?) {
        // No-op
    }
}
