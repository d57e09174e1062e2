/*
 * Observer for GenericResponse values whose onChanged returns at once, so each response, null or
 * not, is ignored.
 */
package com.flutterwave.flybarter.features.savedcards

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.GenericResponse

internal object GenericResponseObserver : Observer<GenericResponse> {
  override fun onChanged(response: GenericResponse?) {
    return
  }
}
