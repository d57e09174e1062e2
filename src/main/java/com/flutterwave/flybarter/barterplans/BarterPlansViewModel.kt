/*
 * Drives the barter plan screen: it subscribes to or downgrades a plan through NetworkRepository
 * and turns each result into LiveData the UI observes (loading, message, showAddCard, dialogType,
 * cycle, upgradeSuccess, subscriptionResponse). Each network call returns a LiveData that is added
 * as a source of a MediatorLiveData, whose callback sorts the result by status. The stored
 * subscription in SharedPrefsRepository gates which calls run: subscribe needs none, downgradePlan
 * needs one. planId links calls: subscribe stores the cycle on certain errors, or
 * setSelectedPlanId sets it, and subscribeSelectedPlan later resubmits with it.
 */
package com.flutterwave.flybarter.barterplans

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status.ERROR
import com.flutterwave.flybarter.data.Status.FAILURE
import com.flutterwave.flybarter.data.Status.LOADING
import com.flutterwave.flybarter.data.Status.SUCCESS
import com.flutterwave.flybarter.data.model.requests.SubscribePlanPayLoad
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.Subscription
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.insufficientBalanceCode
import com.flutterwave.flybarter.utilities.insufficientBalanceCodeValue
import kotlinx.coroutines.launch

class BarterPlansViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Built on first access from the application context, so it never holds an Activity.
     */
    val sharedPrefs by lazy { SharedPrefsRepository(app.applicationContext) }
    /**
     * Built lazily on top of sharedPrefs, which it receives at construction.
     */
    val networkRepository by lazy { NetworkRepository(sharedPrefs) }

    /**
     * Plan to resubmit in subscribeSelectedPlan; while null, that method and its callers do
     * nothing.
     */
    private var planId: String? = null

    /**
     * Sources added to a MediatorLiveData are only observed while it has an active observer, so
     * subscribe responses are handled only while the UI observes this.
     */
    val upgradeSuccess: MediatorLiveData<Boolean> = MediatorLiveData()

    val loading = MutableLiveData<Boolean>()

    val message: MutableLiveData<String> = MutableLiveData()

    val showAddCard: MutableLiveData<Boolean> = MutableLiveData()

    val dialogType: MutableLiveData<Int> = MutableLiveData()

    val cycle: MutableLiveData<String> = MutableLiveData()

    val currency: MutableLiveData<String> = MutableLiveData()
    val isSubscribed: MutableLiveData<Boolean> = MutableLiveData()
    val subscriptionResponse: MediatorLiveData<GenericResponse> = MediatorLiveData()

    private fun loadCurrency() {
        // A missing default currency becomes an empty string before capitalizing.
        currency.value = Utils.helpers.capitalize(sharedPrefs.fetchUserDefaultCurrency() ?: "").toString()
    }

    fun subscribe(cycle: String, amount: String, autoCharge: Boolean? = null) {
        // Any stored subscription blocks a new one, whatever its cycle or amount.
        if (sharedPrefs.fetchSubscription() != null) {
            message.value = "You profile is already on the premium plan"
            return
        }
        loading.value = true

        // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val response = networkRepository.subscribeToBarterPlans(SubscribePlanPayLoad(cycle, autoCharge))
            upgradeSuccess.addSource(response) {
                it?.let { data ->
                    loading.value = false
                    when(it.status) {
                        SUCCESS -> {
                            it.data?.let {
                                // The saved record always has cycle "month" and the given amount,
                                // whatever cycle was requested.
                                sharedPrefs.saveSubscription(Subscription("", "", "month", "", amount))
                                message.value = it.message
                                upgradeSuccess.value = true
                            }
                        }
                        ERROR -> {
                            // The error message is parsed into a body whose code picks the
                            // follow-up UI.
                            Utils.helpers.parseErrorBody(it.message).run {
                                this@BarterPlansViewModel.message.value = this.message

                                // Code "99" asks the UI to add a card; storing the cycle in planId
                                // lets a later subscribeSelectedPlan retry the same plan.
                                if (this.code == "99") {
                                    planId = cycle
                                    this@BarterPlansViewModel.showAddCard.value = true
                                } else if (this.code == insufficientBalanceCode) {
                                    planId = cycle
                                    // The stored user's autoChargeCard flag decides between the
                                    // funding dialog and the auto-charge prompt.
                                    val user = sharedPrefs.fetchUserData()
                                    val autoChargeAvailable = user?.autoChargeCard
                                    when {
                                        // A missing user or an unknown autoChargeCard flag is
                                        // treated the same as auto-charge being available, and
                                        // both post insufficientBalanceCodeValue.
                                        user == null || autoChargeAvailable == null -> this@BarterPlansViewModel.dialogType.value = insufficientBalanceCodeValue
                                        autoChargeAvailable -> this@BarterPlansViewModel.dialogType.value =  insufficientBalanceCodeValue
                                        else -> {
                                            // With autoChargeCard false, the amount string is
                                            // posted to cycle, for example "5000", and no dialog
                                            // type is set.
                                            this@BarterPlansViewModel.cycle.value = amount
                                        }
                                    }
                                }
                            }
                        }
                        // Network failures only clear loading and post no message.
                        FAILURE -> {
                            loading.value = false
                        }
                        // Interim loading results are ignored; loading was already set before the
                        // call.
                        LOADING -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads only the local record, not the server.
     */
    fun updateSubscriptionStatus() {
        isSubscribed.value = sharedPrefs.fetchSubscription() != null
    }

    fun retrySubscribe() {
        // Resubmits planId without auto-charge.
        subscribeSelectedPlan(false)
    }

    fun subscribeSelectedPlan(autoCharge: Boolean) {
        // Does nothing, not even set loading, when no plan has been stored.
        planId?.let {
            loading.value = true
            viewModelScope.launch {
                val response = networkRepository.subscribeToBarterPlans(SubscribePlanPayLoad(it, autoCharge))
                // Unlike subscribe, success here does not save a Subscription locally, so
                // isSubscribed stays false until something else stores one.
                upgradeSuccess.addSource(response) {
                    it?.let {
                        loading.value = false
                        when (it.status) {
                            SUCCESS -> {
                                it.data?.let {
                                    message.value = it.message
                                    upgradeSuccess.value = true
                                }
                            }
                            ERROR -> {
                                Utils.helpers.parseErrorBody(it.message).run {
                                    this@BarterPlansViewModel.message.value = this.message
                                    // Code "99" again requests the add-card flow; planId is left
                                    // as it is for another retry.
                                    if (this.code == "99") {
                                        showAddCard.value = true
                                    } else if (this.code == insufficientBalanceCode) {
                                        // Here the funding dialog is posted without checking the
                                        // user's auto-charge flag.
                                        dialogType.value = insufficientBalanceCodeValue
                                    }
                                }
                            }
                            FAILURE -> {
                                loading.value = false
                            }
                            LOADING -> {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only posts insufficientBalanceCodeValue. False resubmits the selected plan with autoCharge set to true.
     */
    fun confirmAutoCharge(shouldFund: Boolean) {
        if (shouldFund) {
            dialogType.value = insufficientBalanceCodeValue
        } else {
            subscribeSelectedPlan(true)
        }
    }

    fun downgradePlan() {
        // Without a stored subscription there is nothing to downgrade, so the call is skipped.
        if(sharedPrefs.fetchSubscription() == null) {
            message.value = "You already on the free plan"
            return
        }

        loading.value = true
        viewModelScope.launch {
            val downgradedResponse = networkRepository.downgradeBarterPlan()
            // Results reach subscriptionResponse only while it has an active observer.
            subscriptionResponse.addSource(downgradedResponse) {
                it?.let { result ->
                    loading.value = false
                    when (it.status) {
                        SUCCESS -> {
                            // Clearing the local record lets subscribe run again afterwards.
                            sharedPrefs.saveSubscription(null)
                            message.value = result.message
                            // Success carries the response data to the UI; other non-error
                            // statuses change nothing.
                            subscriptionResponse.value = it.data
                        }
                        ERROR -> {
                            Utils.helpers.parseErrorBody(it.message).run {
                                this@BarterPlansViewModel.message.value = this.message
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Same request as retrySubscribe: planId without auto-charge.
     */
    fun confirmSubscription() {
        subscribeSelectedPlan(false)
    }

    /**
     * Null clears the selection, turning subscribeSelectedPlan into a no-op.
     */
    fun setSelectedPlanId(planId: String?) {
        this.planId = planId
    }

    /**
     * Reloads both values from SharedPrefsRepository only, with no network call.
     */
    fun refresh() {
        loadCurrency()
        updateSubscriptionStatus()
    }

}
