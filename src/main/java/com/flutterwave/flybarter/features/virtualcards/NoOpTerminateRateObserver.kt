/*
 * Ignores every terminate rate response it receives, so attaching it subscribes to the value
 * without reacting to it.
 */
package com.flutterwave.flybarter.features.virtualcards

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.TerminateRateResponse

object NoOpTerminateRateObserver: Observer<TerminateRateResponse> {
    override fun onChanged(response: TerminateRateResponse?) {
    }
}
