package com.flutterwave.flybarter.features.profile.editprofile

import androidx.lifecycle.Observer

import com.flutterwave.flybarter.data.model.responses.GenericResponse

/**
 * Shared stateless observer: update responses are received with no UI change.
 */
internal object GenericResponseObserver : Observer<GenericResponse> {
    override fun onChanged(value: GenericResponse) {
        // Nothing to do on an update response
    }
}
