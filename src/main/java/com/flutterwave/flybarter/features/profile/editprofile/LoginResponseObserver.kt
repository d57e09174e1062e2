package com.flutterwave.flybarter.features.profile.editprofile

import androidx.lifecycle.Observer

import com.flutterwave.flybarter.data.model.responses.LoginResponse

/**
 * Shared stateless observer: login responses are received with no UI change.
 */
internal object LoginResponseObserver : Observer<LoginResponse> {
    override fun onChanged(value: LoginResponse) {
        // Nothing to do on a login response
    }
}
