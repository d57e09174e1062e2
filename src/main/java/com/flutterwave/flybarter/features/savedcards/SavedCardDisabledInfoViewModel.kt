/*
 * Thin view model whose only action passes through to the shared-preferences repo; Factory lets
 * callers supply that repo when creating it.
 */
package com.flutterwave.flybarter.features.savedcards

import androidx.lifecycle.ViewModel
import com.flutterwave.flybarter.data.repository.local.ISharedPrefsRepo

class SavedCardDisabledInfoViewModel(
    private val sharedPrefsRepo: ISharedPrefsRepo,
) : ViewModel() {

  fun markDisabledInfoSeen() {
    sharedPrefsRepo.onUserSeenSavedCardDisabledInfo()
  }

  interface Factory {
    fun create(sharedPrefsRepo: ISharedPrefsRepo): SavedCardDisabledInfoViewModel
  }
}
