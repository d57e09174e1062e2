/*
 * Completes sign-up by sending phone, names and password to the network repository and turning
 * each emitted resource into UI events. confirmUserDetails raises loadingEvent, then adds the
 * repository's LiveData as a source of resultLiveData. Each emission clears loading. A success
 * stores the user details and identifier, chooses navigation and records analytics. An error posts
 * a parsed message. resultLiveData carries no value of its own, and the source callback runs only
 * while resultLiveData has an active observer. Both repositories and the tracker are created
 * lazily and share one SharedPrefsRepository.
 */
package com.flutterwave.flybarter.phoneverification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.CompleteSignUpDetails
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class ConfirmUserDetailsViewModel(private val app: Application): AndroidViewModel(app) {
    private val prefsRepository by lazy {
        SharedPrefsRepository(app)
    }

    /**
     * Built with the same prefs repository instance, so both repositories work on one store.
     */
    private val networkRepository by lazy {
        NetworkRepository(prefsRepository)
    }

    /**
     * getApplication<FlyBarterApp>() requires the Application to be a FlyBarterApp, or the cast
     * throws when the tracker is first used.
     */
    private val mixpanelTracker: EventTracker by lazy {
        EventTracker(
            MixpanelAPI.getInstance(
                app.applicationContext,
                Constant.MIXPANEL_TOKEN
            ), getApplication<FlyBarterApp>()
        )
    }

    val resultLiveData: MediatorLiveData<Unit> = MediatorLiveData()
    val loadingEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val navigateToHome: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun confirmUserDetails(phone: String, firstName: String, lastName: String, password: String) {
        loadingEvent.value = true
        viewModelScope.launch {
            val details = CompleteSignUpDetails(phone, firstName, lastName, password)
            // The lambda runs for every status the repository emits; any status other than SUCCESS
            // or ERROR only clears loading.
            resultLiveData.addSource(networkRepository.completeSignUp(details)) {resource ->
                loadingEvent.value = false
                when(resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let {
                            // For country "NG", a null autoChargeCard is stored as false, so saved
                            // details for that country never hold null there.
                            if (it.data?.country == "NG" &&
                                it.data?.autoChargeCard == null) {
                                it.data?.autoChargeCard = false
                            }
                            prefsRepository.saveUserDetails(it)
                        }
                        // The phone argument is saved even when resource.data is null.
                        prefsRepository.saveIdentifier(phone)
                        // True for any country other than "GB", including a null country or null
                        // data, since null != "GB".
                        navigateToHome.value = resource.data?.data?.country != "GB"
                        mixpanelTracker.trackSignUp(prefsRepository.fetchSignUpBody(),
                            resource.data)
                        mixpanelTracker.trackRegistrationCodeSubmitted()
                    }

                    Status.ERROR -> {
                        // Only the message field of the parsed error body is posted to the UI.
                        errorMessage.value = Utils.helpers.parseErrorBody(resource.message).message
                        mixpanelTracker.trackRegistrationCodeSubmittedAlt()
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
