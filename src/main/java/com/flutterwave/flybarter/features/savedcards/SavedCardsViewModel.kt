/*
 * Holds the saved-card screens' state and talks to the network and shared-preference repositories
 * behind them. Each network method sets loading, launches a coroutine in viewModelScope and
 * attaches the returned LiveData as a source of a MediatorLiveData. That source's callback clears
 * loading and turns the Status into a message or a follow-up call. Card deletion takes two steps:
 * requestPinForDelete stores a pending DeleteCardBody and asks for a PIN, then confirmDeleteCard
 * fills in the PIN, sends it and refetches on success. loadCards is separate: it parses a JSON
 * list straight into the cards and emptyState LiveData that SavedCardsFragment reads.
 */
package com.flutterwave.flybarter.features.savedcards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.SavedCardsAndAccount
import com.flutterwave.flybarter.data.model.requests.DeleteCardBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.SavedCardsResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.launch

class SavedCardsViewModel (app: Application) : AndroidViewModel(app) {

    /**
     * Lazy, so the repositories are built only on first use, and the network repository is built
     * on top of the shared-preference one.
     */
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }


    val cardList = MediatorLiveData<String>()
    val savedCardsResponse = MediatorLiveData<SavedCardsResponse>()
    val defaultCardStatus = MediatorLiveData<Boolean>()
    val autoChargeResult = MediatorLiveData<GenericResponse>()
    val setPinRequestCode = MutableLiveData<Int>()
    val pinRequestCode = MutableLiveData<Int>()
    val autoChargeEnabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    fun changeAutoCharge(chargeEnabled: Boolean) {
        loading.value = true
        viewModelScope.launch {
            val autoChargeResult = networkRepository.changeAutoChargeSettings(chargeEnabled)
            this@SavedCardsViewModel.autoChargeResult.addSource(autoChargeResult){
                // A null update returns before loading is cleared, so loading stays true until a
                // non-null update arrives.
                if (it == null) return@addSource
                loading.value = false
                when(it.status){
                    Status.SUCCESS
                    ->{
                        // The stored user's autoChargeCard is updated only on success, so
                        // loadAutoChargeSetting later reads the value the server accepted. Without
                        // a stored user, nothing is written.
                        val user = sharedPrefsRepository.fetchUserData()
                        if (user != null) {
                            user.autoChargeCard = chargeEnabled
                            sharedPrefsRepository.saveUserData(user)
                        }
                        message.value = it.data?.message
                    }
                    Status.ERROR-> message.value = Utils.parseErrorBody(it.message).message
                    Status.LOADING-> {}
                    Status.FAILURE-> loading.value = false
                }
            }
        }
    }

    fun fetchCards(){
        loading.value = true
        viewModelScope.launch {
            val savedCards = networkRepository.fetchTokenizedCards()
            savedCardsResponse.addSource(savedCards){
                loading.value = false
                if (it == null) return@addSource
                when(it.status){
                    Status.SUCCESS
                     ->{
                        // A success with no list leaves cardList untouched. An empty list only
                        // posts a message, so cardList keeps whatever it held before.
                        if (it.data?.data == null) return@addSource
                        if (it.data.data.isEmpty()){
                            message.value = "You dont have any saved cards"
                            return@addSource
                        }
                        cardList.value = Utils.toJson(mapToCardsAndAccounts(it.data))
                    }
                    Status.ERROR-> message.value = Utils.parseErrorBody(it.message).message
                    Status.LOADING-> {}
                    Status.FAILURE-> loading.value = false
                }
            }
        }
    }

    fun requestPinForDelete(savedCardsAndAccount: SavedCardsAndAccount) {
        val deleteBody = DeleteCardBody(
            cardId = savedCardsAndAccount.userCardId,
            transactionPin = null
        )
        // The pending body is saved before the user check, so confirmDeleteCard can pick it up.
        // Its PIN stays null until then.
        sharedPrefsRepository.saveTempDeleteCardBody(deleteBody)
        val user = sharedPrefsRepository.fetchUserData()
        if (user == null) return
        // request code for card deletion
        if(user.user.firstOrNull()?.transactionPin == null){
            setPinRequestCode.value = 755
        }else{
            pinRequestCode.value = 755
        }
    }

    fun loadAutoChargeSetting(){
        val user = sharedPrefsRepository.fetchUserData()
        // A missing user and a missing flag both read as off.
        autoChargeEnabled.value = user?.autoChargeCard ?: false
    }

    fun confirmDeleteCard(pin: String) {
        // Without a body from requestPinForDelete, the call does nothing and loading is never set.
        val cardBody = sharedPrefsRepository.fetchTempDeleteCardBody() ?: return
        cardBody.transactionPin = pin
        loading.value = true
        viewModelScope.launch {
            val deleteCardResponse = networkRepository.deleteTokenizedCards(cardBody)
            savedCardsResponse.addSource(deleteCardResponse){
                loading.value = false
                if (it == null) return@addSource
                when(it.status){
                    Status.SUCCESS
                    -> {
                        if (it.data == null) return@addSource
                        message.value = it.data.message
                        // Refetches so that cardList reflects the deletion.
                        fetchCards()
                    }
                    Status.ERROR -> message.value = Utils.parseErrorBody(it.message).message
                    Status.LOADING -> {}
                    Status.FAILURE -> loading.value = false
                }
            }
        }
    }

    fun requestSetDefaultCard(cardId: String, setDefault: Boolean) {
        val deleteCardBody = DeleteCardBody(
            cardId = cardId,
            transactionPin = null,
            action = if (setDefault) "set" else "unset"
        )
        setDefaultCard(deleteCardBody)
    }

    fun setDefaultCard(body: DeleteCardBody) {
        loading.value = true
        viewModelScope.launch {
            val defaultCardStatusResponse = networkRepository.setCardAsDefault(body)
            defaultCardStatus.addSource(defaultCardStatusResponse){
                loading.value = false
                if (it == null) return@addSource
                when(it.status){
                    Status.SUCCESS
                    -> {
                        if (it.data == null) return@addSource
                        message.value = it.data.message
                    }
                    Status.ERROR -> message.value = Utils.parseErrorBody(it.message).message
                    Status.LOADING -> {}
                    Status.FAILURE -> loading.value = false
                }
            }
        }
    }


    /**
     * Keeps the response order, and keeps only entries whose source is exactly "Card" with a
     * maskedPan or "Account" with an accountNumber. For example, a Card with a pan, an Account
     * with no number and an entry with any other source yield one item. A null isDefault becomes
     * false, and a null data list gives an empty result.
     */
    fun mapToCardsAndAccounts(savedCardResponse: SavedCardsResponse): List<SavedCardsAndAccount>{
        val tempList = mutableListOf<SavedCardsAndAccount>()
        savedCardResponse.data?.forEach {
            if (it.source == "Card"){
                it.maskedPan?.let { number ->
                    tempList.add(
                        SavedCardsAndAccount(
                            number,
                            Utils.detectCardType(number),
                            it.id, it.source,
                            isDefault = it.isDefault ?: false
                        )
                    )
                }
            } else if (it.source == "Account"){
                it.accountNumber?.let { accountNumber ->
                    tempList.add(
                        SavedCardsAndAccount(
                            accountNumber,
                            "Bank Account",
                            it.id, it.source,
                            isDefault = it.isDefault ?: false
                        )
                    )
                }
            }
        }
        return tempList
    }

    /**
     * Subclassing captures the generic List type, so Gson can build SavedCardsAndAccount items
     * instead of untyped maps.
     */
    class SavedCardsTypeToken : TypeToken<List<SavedCardsAndAccount>>()

    /**
     * A null string sets nothing. A parsed empty list sets emptyState to true and cards to the
     * empty list. A parse failure or a JSON null sets only emptyState to true and leaves cards as
     * it was.
     */
    fun loadCards(savedCardsJson: String?) {
        savedCardsJson?.let {
            // Malformed JSON is logged and treated as no saved cards
            val savedCards: List<SavedCardsAndAccount>? = try {
                val type: Type = SavedCardsTypeToken().type
                Gson().fromJson(savedCardsJson, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            savedCards?.let {
                emptyState.value = it.isEmpty()
                cards.value = it
            } ?: run {
                emptyState.value = true
            }
        }
    }

    /**
     * Declared after loadCards, but still initialised during construction, before any method can
     * run.
     */
    val cards = MutableLiveData<List<SavedCardsAndAccount>>()
    val emptyState = MutableLiveData<Boolean>()
}
