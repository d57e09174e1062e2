/*
 * Observer that ignores every value; attached to a MediatorLiveData, it only keeps the mediator
 * active so its sources' callbacks run.
 */
package com.flutterwave.flybarter.features.settings.biodata

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.responses.CompleteVerifyBioDataResponse

internal object CompleteObserver : Observer<CompleteVerifyBioDataResponse> {
    override fun onChanged(response: CompleteVerifyBioDataResponse?) {
    }
}
