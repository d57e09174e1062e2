/*
 * Singleton LiveData observer for GenericResponse values that ignores every update, null or not.
 */
package com.flutterwave.flybarter.features.main

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.GenericResponse

internal object GenericResponseObserver : Observer<GenericResponse?> {
    override fun onChanged(t: GenericResponse?) {
        // No-op
    }
}
