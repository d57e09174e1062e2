/*
 * Drives the plan comparison and plan change screen, exposing every outcome as LiveData for the UI
 * to observe. Plans come from a cached response in SharedPrefsRepository first, then from the
 * network. buildPlanItems groups them by plan id into two tabs and an ordered benefit table, and
 * publishes the table only when the stored user plan is one of the tabs. A plan change runs as
 * selectTab, then requestPlanChange, which saves the request, then confirmChangePlanWithPin or
 * submitChangePlan, which read that saved request back. A successful change clears the saved
 * request and reloads the user profile through fetchMe.
 */
package com.flutterwave.flybarter.features.plans

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.ChangePlanBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.HeaderPlanItem
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.Plan
import com.flutterwave.flybarter.data.model.responses.PlanBenefit
import com.flutterwave.flybarter.data.model.responses.PlanItem
import com.flutterwave.flybarter.data.model.responses.PlansResponse
import com.flutterwave.flybarter.data.model.responses.UserPlan
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.insufficientBalanceCodeValue
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class PlansViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Built on first use, and networkRepository is built from this same preferences instance.
     */
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    /**
     * The Mixpanel client is only created once fetchMe gets a successful response that carries
     * mixPanelData.
     */
    val mixpanelTracker by lazy {
        EventTracker(
            MixpanelAPI.getInstance(
                app.applicationContext,
                Constant.MIXPANEL_TOKEN
            ), getApplication<FlyBarterApp>()
        )
    }
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }

    // Events
    val planState = MutableLiveData<Triple<Int, UserPlan, LinkedHashMap<String, PlanItem>>>()
    /**
     * The network LiveData from fetchPlans is attached here as a source, and results are handled
     * in that callback. MediatorLiveData only observes its sources while it has an active
     * observer, so nothing is processed until the UI observes this.
     */
    val plansResponseState = MediatorLiveData<PlansResponse>()
    /**
     * Same pattern as plansResponseState, but handleChangePlanResult also sets its value to the
     * successful response body.
     */
    val changePlanResult = MediatorLiveData<GenericResponse?>()
    /**
     * The first value is insufficientBalanceCodeValue and the second is the selected plan's
     * Monthly Fee value, which may be null.
     */
    val planPrice = MutableLiveData<Pair<Int, String?>>()
    val pinRequiredEvent = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    val hasPinEvent = MutableLiveData<Boolean>()
    val noPinEvent = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()
    val isCurrentPlan = MutableLiveData<Boolean>()
    val loginResponseState = MediatorLiveData<LoginResponse>()
    // Data holders
    private var plansByTab: Map<String, List<Plan>> = HashMap()
    /**
     * Set by selectTab and read by requestPlanChange and by the error code "97" branch.
     */
    private var selectedPlan: Plan? = null

    val defaultCurrency = MutableLiveData<String>()
    val userPlanState: MutableLiveData<UserPlan> = MediatorLiveData()

    /**
     * Returns false when no user plan is stored. A stored plan whose id is null also matches a
     * null planId.
     */
    private fun isCurrentPlanId(planId: String?): Boolean{
        return sharedPrefsRepository.fetchUserPlan()?.let { it.id == planId } ?: false
    }

    /**
     * On success the saved request is cleared before fetchMe runs, so a later submitChangePlan
     * call finds no request and does nothing.
     */
    private fun handleChangePlanResult(body: ChangePlanBody, resource: Resource<GenericResponse>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let { data ->
                    sharedPrefsRepository.saveChangePlanRequest(null)
                    fetchMe()
                    // The success message goes out through errorMessage, the same channel the
                    // failure branch uses.
                    errorMessage.value = data.message
                    changePlanResult.value = data
                }
            }
            Status.ERROR -> {
                val errorResponse = Utils.parseErrorBody(resource.message)
                errorMessage.value = errorResponse.message
                // Error code "99" raises pinRequiredEvent. Error code "97" looks up the selected
                // tab's rows and takes the value of its Monthly Fee benefit. That value is null
                // when no tab is selected or no such row exists.
                when (errorResponse.code) {
                    "99" -> pinRequiredEvent.value = true
                    "97" -> planPrice.value =
                        Pair(
                            insufficientBalanceCodeValue,
                            plansByTab[selectedPlan?.planId]?.find { it.benefit == "Monthly Fee" }?.value
                        )
                }
            }
            else -> {
            }
        }
    }

    fun refreshDefaultCurrency() {
        loadDefaultCurrency()
    }

    private fun loadDefaultCurrency() {
        val code = sharedPrefsRepository.fetchUserDefaultCurrency()
        // Converts the stored currency code to its symbol text for display.
        defaultCurrency.value = Utils.getCurrencySymbol(code).toString()
    }

    /**
     * Also replaces plansByTab, so selectTab and the "97" lookup see the latest data even when the
     * table is not published.
     */
    private fun buildPlanItems(response: PlansResponse) {
        // groupBy keeps first-appearance order, so keys.first() is the plan id that appears first
        // in the response.
        plansByTab = response.plans.groupBy { it.planId }
        val planItems = LinkedHashMap<String, PlanItem>()
        planItems["HEADER_ITEM"] = PlanItem()
        // With one or three plan groups the method stops here: plansByTab is updated but planState
        // is left unchanged.
        if (plansByTab.keys.size != 2) return

        val keys = plansByTab.keys.toList()
        val planTab1 = plansByTab[keys.first()]
        val planTab2 = plansByTab[keys[1]]

        // Each tab header uses the first plan row of its group.
        planItems["PLAN_TABS"] = HeaderPlanItem(planTab1?.first() to planTab2?.first())
        // Reserves a fixed slot in insertion order. If tab 1 has a Monthly Fee benefit, writing
        // that key later replaces the value but keeps this position, because LinkedHashMap
        // preserves the original order on overwrite.
        planItems["Monthly Fee"] = PlanItem()
        for (plan in planTab1!!) {
            val benefit = plan.benefit
            val benefitId = plan.benefitId

            val planItem = PlanItem()
            planItem.benefitName = benefit
            planItem.benefitId = benefitId

            val planBenefit = PlanBenefit(benefit, plan.value, plan.planId)
            planItem.planBenefit1 = planBenefit

            // Rows are matched across tabs by benefit name. A benefit found only in tab 2 never
            // gets a row, and one found only in tab 1 keeps planBenefit2 unset.
            val plan2 = planTab2?.filter { it.benefit == benefit }?.firstOrNull()
            if (plan2 != null) {
                planItem.planBenefit2 = PlanBenefit(benefit, plan2.value, plan2.planId)
            }

            // Duplicate benefit names in tab 1 overwrite each other, so the last one wins.
            planItems[benefit] = planItem
        }
        val userPlan = sharedPrefsRepository.fetchUserPlan()
        if (userPlan != null){
            val item = planItems["PLAN_TABS"] as HeaderPlanItem?
            if (item != null) {
                // The group keys are distinct, so at most one of these two checks can match. The
                // index is 0 for the first tab and 1 for the second.
                if (item.plans.first?.planId == userPlan.id){
                    planState.value = Triple(0, userPlan, planItems)
                }

                if (item.plans.second?.planId == userPlan.id){
                    planState.value = Triple(1, userPlan, planItems)
                }
            }
        }
    }

    fun resubmitChangePlan() {
        submitChangePlan()
    }

    /**
     * Sets the PIN on the saved request object and sends it. Without a saved request, nothing
     * happens and loading is not shown.
     */
    fun confirmChangePlanWithPin(pin: String) {
        val body = sharedPrefsRepository.fetchChangePlanRequest()
        body?.let {
            it.transactionPin = pin
            loadingState.value = true
            viewModelScope.launch {
                val result = networkRepository.changePlan(body)
                // Each call attaches a new source, and loading clears on the first non-null
                // resource of any status.
                changePlanResult.addSource(result) { response ->
                    response?.let {
                        loadingState.value = false
                        handleChangePlanResult(body, response)
                    }
                }
            }
        }
    }

    /**
     * The request is saved with an empty PIN before either event fires, because the confirm and
     * submit paths read it back from preferences. Nothing fires without a selected plan or stored
     * user data.
     */
    fun requestPlanChange() {
        selectedPlan?.let {
            val body = ChangePlanBody(it.planId, "")
            sharedPrefsRepository.saveChangePlanRequest(body)
            val userData = sharedPrefsRepository.fetchUserData()
            userData?.let { data ->
                if (data.user.firstOrNull()?.transactionPin == null){
                    noPinEvent.value = true
                }
                else{
                    hasPinEvent.value = true
                }
            }
        }
    }

    /**
     * Looks up the literal keys "1" and "2". If the key is missing, selectedPlan keeps its
     * previous value, and isCurrentPlan is recomputed from that value.
     */
    fun selectTab(index: Int) {
        if (index == 0)
            plansByTab["1"]?.let { selectedPlan = it.firstOrNull() }
        else
            plansByTab["2"]?.let { selectedPlan = it.firstOrNull() }

        isCurrentPlan.value = isCurrentPlanId(selectedPlan?.planId)
    }

    /**
     * Sends whatever saved request exists, including any PIN that confirmChangePlanWithPin already
     * set on it.
     */
    private fun submitChangePlan() {
        sharedPrefsRepository.fetchChangePlanRequest()?.let {
            loadingState.value = true
            viewModelScope.launch {
                val result = networkRepository.changePlan(it)
                changePlanResult.addSource(result) { response ->
                    response?.let { resource ->
                        loadingState.value = false
                        handleChangePlanResult(it, resource)
                    }
                }
            }
        }
    }

    private fun fetchPlans(showLoading: Boolean) {
        // Passing false keeps an already shown cached table on screen without a loading indicator.
        if (showLoading) loadingState.value = true
        viewModelScope.launch {
            val result = networkRepository.fetchPlans()
            plansResponseState.addSource(result) { response ->
                response?.let { value ->
                    loadingState.value = false
                    when (value.status) {
                        Status.SUCCESS -> {
                            value.data.let { data ->
                                if (data != null) {
                                    // The table is rebuilt and the cache replaced only when the
                                    // fresh response differs from the cached one by equality, so
                                    // an identical response causes no change to planState.
                                    if (data != sharedPrefsRepository.fetchPlansResponse()) {
                                        buildPlanItems(data)
                                        sharedPrefsRepository.savePlansResponse(data)
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            val errorResponse = Utils.parseErrorBody(value.message)
                            errorMessage.value = errorResponse.message
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun getCachedPlansResponse(): PlansResponse? {
        return sharedPrefsRepository.fetchPlansResponse()
    }

    fun retryChangePlan() {
        submitChangePlan()
    }

    private fun fetchMe() {
        viewModelScope.launch {
            val result = networkRepository.me()
            loginResponseState.addSource(result) { response ->
                if (response != null) {
                    when (response.status) {
                        Status.SUCCESS -> {
                            // The response is published first, and the NG default below is then
                            // applied to that same object before it is saved.
                            loginResponseState.value = response.data
                            response.data?.let {
                                // Nigerian users without a stored auto-charge setting default to off
                                it.data?.let { userData ->
                                    if (userData.country == "NG" && userData.autoChargeCard == null) {
                                        userData.autoChargeCard = false
                                    }
                                }
                                sharedPrefsRepository.saveUserDetails(it)
                                it.mixPanelData?.let { data ->
                                    mixpanelTracker.trackMixPanelData(
                                        data
                                    )
                                }
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Any cached plans are shown immediately, then refreshed quietly from the network. With no
     * cache, the fetch shows a loading state instead.
     */
    fun loadPlansOnStart() {
        val cachedResponse = getCachedPlansResponse()
        if (cachedResponse != null) {
            buildPlanItems(cachedResponse)
            fetchPlans(false)
        } else {
            fetchPlans(true)
        }
    }

}
