/*
 * Callback pair through which a saved card or account is reported as chosen or removed.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import com.flutterwave.flybarter.data.model.SavedCardsAndAccount

interface SavedCardsListener2 {
    fun onCardSelected(savedCardsAndAccount: SavedCardsAndAccount)
    fun onCardRemoved(savedCardsAndAccount: SavedCardsAndAccount)

}
