/*
 * Observer for LoginResponse updates that ignores every value it receives.
 */
package com.flutterwave.flybarter.features.addbank

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.LoginResponse

internal object NoOpLoginObserver : Observer<LoginResponse> {
        override fun onChanged(t: LoginResponse?) {
            // no-op
        }
    }
