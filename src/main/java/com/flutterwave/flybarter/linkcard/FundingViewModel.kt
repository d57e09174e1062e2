/*
 * Drives the card-linking funding step. It reads the stored user's country, asks the network
 * repository for that country's onboarding funding amount, and reports the outcome through
 * separate streams: loading, the amount paired with the stored user data, or a parsed error
 * message. The repository's LiveData is attached as a source of doneEvent, so its handler runs
 * only while doneEvent has an active observer. trackCountry separately sends a link-card
 * completion event with the currency derived from the stored country.
 */
package com.flutterwave.flybarter.linkcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.UserData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class FundingViewModel(app: Application) : AndroidViewModel(app) {

    private val prefsRepo: SharedPrefsRepository by lazy { SharedPrefsRepository(app) }
    private val networkRepo: NetworkRepository by lazy { NetworkRepository(prefsRepo) }
    private val mixpanelTracker: EventTracker by lazy {
        // Built on the first trackCountry call; the Application must be a FlyBarterApp or the cast
        // throws.
        val api = MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
        EventTracker(api, getApplication<Application>() as FlyBarterApp)
    }

    val amountEvent = SingleLiveEvent<Pair<String, UserData>>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<String>()
    val doneEvent = MediatorLiveData<Unit>()

    fun requestFundingAmount() {
        val country = prefsRepo.fetchUserData()?.country

        // With no stored user or no country nothing happens: no loading flag, no request and no
        // event.
        country?.let {
            loadingEvent.value = true
            viewModelScope.launch {
                doneEvent.addSource(networkRepo.fetchOnboardingInitialFundingAmount(country)) {
                    // Every emission clears the loading flag before the status is checked, so
                    // statuses other than SUCCESS and ERROR hide it too.
                    loadingEvent.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            // A success with no amount, or with user data missing from
                            // preferences, emits nothing.
                            it?.data?.onboardingAmount?.let { amount ->
                                prefsRepo.fetchUserData()?.let { userData ->
                                    amountEvent.value = Pair(amount, userData)
                                }
                            }
                        }
                        Status.ERROR -> {
                            // The error body is parsed and only its message text reaches the UI.
                            errorEvent.value = Utils.parseErrorBody(it.message).message
                        }
                        else -> {}
                    }
                }

            }
        }
    }

    fun trackCountry(state: Boolean) {
        val user = prefsRepo.fetchUserData()
        mixpanelTracker.trackLinkCardComplete(state, Utils.getCurrencyForCountry(user?.country))
    }
}
