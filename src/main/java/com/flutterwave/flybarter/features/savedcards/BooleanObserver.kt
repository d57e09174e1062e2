/*
 * Observer for Boolean values that drops every value it receives, null included.
 */
package com.flutterwave.flybarter.features.savedcards

import androidx.lifecycle.Observer

internal object BooleanObserver : Observer<Boolean> {
  override fun onChanged(defaultCardStatus: Boolean?) {
    return
  }
}
