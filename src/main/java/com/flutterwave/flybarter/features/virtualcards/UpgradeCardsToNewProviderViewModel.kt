/*
 * Runs the migration of virtual cards to a new provider: migrateCard sends the migration request,
 * and only on success does fetchCards reload the card list and save it locally. Both network
 * results are added as sources of cardsResult, so the chain runs only while the screen observes
 * it. The loading, message and cardsMigrated events report progress and outcome.
 */
package com.flutterwave.flybarter.features.virtualcards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.MigrateCardRequestBody
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class UpgradeCardsToNewProviderViewModel(app: Application) : AndroidViewModel(app) {

    val sharedPrefsRepository by lazy {
        SharedPrefsRepository(app)
    }

    val networkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    /**
     * Any emission clears loading, even LOADING. On SUCCESS, non-null cards are saved before
     * cardsMigrated fires. Example: isMultiple true gives "Cards migrated successfully".
     */
    private fun fetchCards(isMultiple: Boolean) {
        loading.value = true
        viewModelScope.launch {
            cardsResult.addSource(networkRepository.fetchCards()) {
                loading.value = false
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.run { sharedPrefsRepository.saveCards(this) }
                        message.value = "Card${if (isMultiple) "s" else ""} migrated successfully"
                        cardsMigrated.value = Unit
                    }
                    Status.ERROR -> message.value = Utils.parseErrorBody(it.message).message
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    /**
     * A null cardId means all cards are migrated and is sent as isMultiple true. The flag is
     * passed on to fetchCards for the message wording. Errors only set message, and cardsMigrated
     * is not fired.
     */
    fun migrateCard(cardId: String?) {
        val isMultiple = cardId == null
        loading.value = true
        viewModelScope.launch {
            cardsResult.addSource(networkRepository.migrateCard(MigrateCardRequestBody(cardId, isMultiple))) {
                loading.value = false
                when (it.status) {
                    Status.SUCCESS -> {
                        fetchCards(isMultiple)
                    }
                    Status.ERROR -> message.value = Utils.parseErrorBody(it.message).message
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    /**
     * MediatorLiveData observes its sources only while it has an active observer, so neither
     * request's results arrive unless the screen observes this.
     */
    val cardsResult = MediatorLiveData<Unit>()
    val loading = SingleLiveEvent<Boolean>()
    val cardsMigrated = SingleLiveEvent<Unit>()
    val message = SingleLiveEvent<String>()
}
