/*
 * Loads the user's saved cards as display labels and sends a statement request, turning the
 * network result into a confirmation line, an error message or a cleared loading flag.
 * loadCardSummaries reads cards from shared preferences and publishes the labels once through a
 * single-shot event. statementRequested reformats the date range, raises loading, then inside
 * viewModelScope adds the repository's LiveData as a source of statementMessage. The source's
 * updates are handled only while statementMessage has an active observer.
 */
package com.flutterwave.flybarter.features.generatestatement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.GenerateStatementBody
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch
import java.util.Locale

class GenerateStatementViewModel(val app: Application) : AndroidViewModel(app) {
    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val statementMessage = MediatorLiveData<String>()
    val cardSummaries = SingleLiveEvent<List<String>>()
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }

    fun loadCardSummaries() {
        sharedPrefsRepository.fetchCards()?.let {
            // Cards whose first wallet has currency id "1" are left out
            val filteredCards = it.data.filter { c ->
                c.wallet.firstOrNull()?.currencyId != "1"
            }
            // A card of type "visa" ending in 1234 becomes "VISA... ending with 1234"; nothing is
            // published when no cards are stored.
            cardSummaries.value = filteredCards.map { c -> "${c.cardType.uppercase(Locale.getDefault())}... ending with ${c.lastFour}" }
        }
    }

    fun statementRequested(
        from: String?,
        to: String?,
        statementType: String,
        cardId: String?
    ) {
        // The start day is read as dd/MM/yyyy and sent as yyyy-MM-dd at midnight; a null day stays
        // null in the request body.
        val sDate = from?.let { Utils.reformatDate("${it}T00:00:00.000Z", "dd/MM/yyyy'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
        // The end time is 23:59:59 so the whole last day falls inside the range.
        val eDate = to?.let { Utils.reformatDate("${it}T23:59:59.000Z", "dd/MM/yyyy'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }

        loading.value = true
        viewModelScope.launch {
            val source = networkRepository.fetchDownloadStatement(GenerateStatementBody(sDate, eDate, statementType, cardId))

            // The first result of any status, LOADING included, clears the loading flag.
            statementMessage.addSource(source) { results ->
                loading.value = false
                results?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // The confirmation is set only when stored user data has an email
                            // address; otherwise success shows nothing.
                            sharedPrefsRepository.fetchUserData()?.emailAddress?.let { email ->
                                statementMessage.value = "Your $statementType has been sent to $email "
                            }
                        }
                        Status.LOADING -> {}

                        Status.FAILURE -> {
                            loading.value = false
                        }
                        Status.ERROR -> {
                            // The error body is parsed and its message is shown through message
                            // rather than statementMessage.
                            message.value = Utils.parseErrorBody(it.message).message
                        }
                    }
                }
            }
        }
    }
}
