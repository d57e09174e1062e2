/*
 * Observer for SavedCardsResponse values that does nothing in onChanged, so every delivered
 * response, null included, is dropped.
 */
package com.flutterwave.flybarter.features.savedcards

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.SavedCardsResponse

internal object SavedCardsResponseObserver : Observer<SavedCardsResponse> {
  override fun onChanged(savedCardResponse: SavedCardsResponse?) {
    return
  }

}
