package com.flutterwave.flybarter.features.savedcards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.model.SavedCardsAndAccount
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SavedCardsViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * This subclass keeps the full generic type, so Gson builds SavedCardsAndAccount elements
     * despite type erasure.
     */
    class SavedCardsTypeToken : TypeToken<List<SavedCardsAndAccount>>()

    fun loadCards(savedCardsJson: String?) {
        /**
         * A null argument leaves both LiveData values untouched.
         */
        savedCardsJson?.let {
            // Malformed JSON is logged and treated as no saved cards
            val savedCards: List<SavedCardsAndAccount>? = try {
                val type: Type = SavedCardsTypeToken().type
                Gson().fromJson(savedCardsJson, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // "[]" publishes an empty list with emptyState true. Malformed JSON, or JSON that
            // parses to null, sets only emptyState.
            savedCards?.let {
                emptyState.value = it.isEmpty()
                cards.value = it
            } ?: run {
                emptyState.value = true
            }
        }
    }

    val cards = MutableLiveData<List<SavedCardsAndAccount>>()
    val emptyState = MutableLiveData<Boolean>()
}
