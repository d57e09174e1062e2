/*
 * Reads the signed-in user's cached login, profile, subscription and verification data from
 * SharedPrefsRepository and publishes it through LiveData fields for a profile screen.
 * Construction calls loadProfile right away. loadProfile fills the name, the avatar or initials,
 * the bank details and the disclaimer, then branches on country. Non-NG users get their
 * verification state from stored verifications, while NG users get plan usage and a verification
 * state based on stored BVNs. requestNetverify and downgradePlan call NetworkRepository inside
 * viewModelScope and attach the returned LiveData as a source of a MediatorLiveData, turning each
 * emitted status into isLoading, a result field or errorMessage.
 */
package com.flutterwave.flybarter.profile

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.FirebaseReqManager
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class ProfileViewModel(val app: Application) : AndroidViewModel(app) {
    val isLoading = MutableLiveData<Boolean>()
    val isNigeria = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val avatarUrl = MutableLiveData<String>()
    val username = MutableLiveData<String>()
    val fullName = MutableLiveData<String>()
    /**
     * Set only when the stored avatar is null or empty; otherwise avatarUrl is set instead, so a
     * single load fills one of the two.
     */
    val initials = MediatorLiveData<String>()
    val genericResponse = MediatorLiveData<GenericResponse>()
    val loginResponse = MediatorLiveData<LoginResponse>()
    val needsVerification = MutableLiveData<Boolean>()
    /**
     * Receives the reference from a successful requestNetverify call.
     */
    val netverifyReference = MediatorLiveData<String>()
    val verificationPending = MediatorLiveData<Boolean>()
    val shareIntent = MutableLiveData<Intent>()

    val isNonNigerian = MutableLiveData<Boolean>()
    val isStaff = MutableLiveData<Boolean>()

    private val firebaseReqManager by lazy { FirebaseReqManager(app) }
    /**
     * Created during construction, because init calls loadProfile, which reads from it.
     */
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    /**
     * Built on sharedPrefsRepository, so the first access also creates that repository if it does
     * not exist yet.
     */
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    private val eventTracker by lazy {
        EventTracker(
            MixpanelAPI.getInstance(
                app.applicationContext,
                Constant.MIXPANEL_TOKEN
            ), getApplication<FlyBarterApp>()
        )

    }
    val progressVisible = MutableLiveData<Boolean>()
    val profileReady = MutableLiveData<Boolean>()
    /**
     * First holds the remaining transfer count as text, second the formatted due date or
     * "Cancelled".
     */
    val planUsage = MutableLiveData<Pair<String, String?>>()
    /**
     * Set to null, not false, for non-NG users, whose profile has no plan state.
     */
    val hasPlan = MutableLiveData<Boolean?>()
    val showVerification = MutableLiveData<Boolean>()
    val premiumActive = MutableLiveData<Boolean>()
    val hasNoSubscription = MutableLiveData<Boolean>()
    val planDowngraded = MediatorLiveData<Boolean>()
    val bankDetails = MutableLiveData<Pair<String?, String?>>()
    val shareDetails = SingleLiveEvent<String>()
    val pendingCheck = MutableLiveData<Boolean>()
    val disclaimerText = SingleLiveEvent<String>()


    /**
     * Property initializers and init blocks run in source order, so this block must stay below
     * every field that loadProfile writes.
     */
    init {
        loadProfile()
    }



    private fun hideProgress() {
        progressVisible.value = false
    }

    /**
     * Any code not listed, including an empty one, falls through to the generic reservation text.
     */
    private fun getCountryDisclaimer(countryCode:String) = when (countryCode){
        "KE", "CI", "TZ", "GH", "UG", "ZM" -> "Barter is a partner of Ecobank and all funds in our network are in one or more pooled accounts. Payout services are provided by Ecobank."
        "US" -> "Barter is powered by Dwolla, Inc."
        "ZA" -> "Barter is a service of Acme Remit South Africa Co."
        "NG" -> "Barter is an IMTO Agent product of Acme Remit Nigeria Co."
        "RW" -> "Barter is a service of Acme Remit Kigali Co."
        "AT", "BE", "CY", "DE", "EE", "ES", "EU", "FI", "FR", "GB", "GR", "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PT", "SI", "SK" -> "Barter is a service of Acme Remit Europe Co."
        else -> "Your Barter balance is reserved/preauthorised in your financial institution."
    }

    /**
     * Nothing from the user-data block runs when fetchUserData returns null, including
     * hideProgress, so progressVisible keeps its previous value.
     */
    fun loadProfile(){
        val loginResponse = sharedPrefsRepository.fetchLoginResponse()
        loginResponse?.let {
            bankDetails.value = Pair(it.bankName, it.nuban)
        }

        sharedPrefsRepository.fetchLoginResponse()?.let {
            username.value = "@" + it.username
        }
        sharedPrefsRepository.fetchUserData()?.let {
            if (it.avatar == null || it.avatar.isEmpty()) {
                var tempInitials = ""
                // Empty names are skipped; if both are empty, initials becomes an empty string.
                if (it.firstName.isNotEmpty()) {
                    tempInitials += Utils.capitalize(it.firstName)
                }
                if (it.lastName.isNotEmpty()) {
                    tempInitials += Utils.capitalize(it.lastName)
                }
                initials.value = tempInitials
            } else {
                avatarUrl.value = it.avatar
            }

            fullName.value = capitalizeWords(it.firstName) + " " + capitalizeWords(it.lastName)
            isStaff.value = it.isStaff
            profileReady.value = true
            pendingCheck.value = false
            disclaimerText.value = getCountryDisclaimer(it.country)
            if(it.country != "NG"){
                premiumActive.value = false
                hasPlan.value = null
                showVerification.value = true
                // If the first stored verification has status "C" or "P", needsVerification is
                // false. Any other status, or an empty list, sets it true, and a null list leaves
                // it unchanged.
                sharedPrefsRepository.fetchUserVerifications()?.let { verifications->
                    verifications.firstOrNull()?.let { verification ->
                        needsVerification.value = verification.status !in listOf("C", "P")
                    } ?: run { needsVerification.value = true }
                }
                isNonNigerian.value = true
            }else{
                val currentPlan = sharedPrefsRepository.fetchSubscription()
                premiumActive.value = currentPlan != null
                hasPlan.value = currentPlan != null
                showVerification.value = false
                // Plan usage is only computed when a subscription is stored.
                updatePlanDetails(currentPlan != null)
                // A null or empty BVN list means verification is still needed; at least one BVN
                // sets it false.
                sharedPrefsRepository.fetchUserBvns()?.let { bvns ->
                    needsVerification.value = bvns.isEmpty()
                }?: run { needsVerification.value = true }
                isNonNigerian.value = false
            }
            hideProgress()
        }
    }

    fun buildShareDetails(){
        sharedPrefsRepository.fetchLoginResponse()?.let {
            shareDetails.value = "${it.data?.firstName} ${it.data?.lastName}" + "\n" + it.bankName + "\n" + it.nuban
        }
    }

    /**
     * A null user or null country does nothing. NG users only get isNigeria set, with no network
     * request.
     */
    fun requestNetverify() {
        sharedPrefsRepository.fetchUserData()?.let {
            it.country?.let { country ->
                when(country){
                    "NG" -> isNigeria.value = true
                    else ->{
                        isLoading.value = true
                        viewModelScope.launch {
                            val result = networkRepository.fetchNetverifyRef()
                            // Each call adds a fresh result LiveData as a source of the same
                            // mediator.
                            netverifyReference.addSource(result) { resource ->
                                resource?.let {
                                    // Any non-null emission clears isLoading; only SUCCESS with a
                                    // non-null reference and ERROR change other fields.
                                    isLoading.value = false
                                    when (resource.status) {
                                        Status.SUCCESS -> {
                                            resource.data?.reference?.let { ref ->
                                                netverifyReference.value = ref
                                            }
                                        }
                                        Status.ERROR -> {
                                            // The raw message is treated as an error body and
                                            // parsed to get the text shown to the user.
                                            errorMessage.value =
                                                Utils.helpers.parseErrorBody(resource.message).message
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    fun updateNoSubscription(){
        val currentPlan = sharedPrefsRepository.fetchSubscription()
        // Reads the stored subscription, which downgradePlan clears on success.
        hasNoSubscription.value = currentPlan == null
    }

    fun updatePlanDetails(hasPlan:Boolean){
        if(hasPlan){
            // Plan usage is set only when both an available limit and premium details are stored;
            // otherwise planUsage keeps its old value.
            val availableLimit = sharedPrefsRepository.fetchAvailableLimit()
            availableLimit?.let {
                val plan = sharedPrefsRepository.fetchPremiumDetails()
                plan?.let { planDetails ->
                    val dueDate = if(planDetails.due_date == null) "Cancelled" else Utils.helpers.reformatDate(planDetails.due_date, "yyyy-MM-dd'T'HH:mm:ss.SSS", "d MMMM,yyyy")
                    // The first token is taken as the day, e.g. a reformatted date starting with
                    // "21" becomes "21st". "Cancelled" is not numeric, so addOrdinalSuffix returns
                    // it unchanged.
                    val dueDateParts = dueDate.split(" ").toMutableList()
                    dueDateParts[0] = addOrdinalSuffix( dueDateParts[0])
                    // Used transfers above the allowance floor at zero, e.g. 10 allowed and 12
                    // used gives "0".
                    planUsage.value = Pair((planDetails.allowed_transfers-planDetails.transfers).coerceAtLeast(0).toString(), dueDateParts.joinToString(" "))
                }
            }
        }
    }

    fun downgradePlan(){
        isLoading.value = true
        viewModelScope.launch {
            val result = networkRepository.downgradeBarterPlan()
            // Reuses the pattern from requestNetverify: loading is cleared on the first non-null
            // resource, and the status chooses the outcome.
            planDowngraded.addSource(result){ resource->
                resource?.let {
                    isLoading.value = false
                    when(resource.status){
                        Status.SUCCESS -> {
                            // Clearing the stored plan makes later fetchSubscription reads, e.g.
                            // in updateNoSubscription or loadProfile, report no subscription.
                            sharedPrefsRepository.saveSubscription(null)
                            planDowngraded.value = true
                            // On success the server message is also sent through errorMessage, so
                            // the screen can show it.
                            errorMessage.value = resource.message
                        }
                        Status.ERROR -> {
                            errorMessage.value = Utils.helpers.parseErrorBody(resource.message).message
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Only 1, 21 and 31 get "st", 2 and 22 get "nd", and 3 and 23 get "rd". Every other number,
     * including 11 to 13, gets "th". Parsing goes by integer value, so "01" becomes "01st". Text
     * that does not parse is returned unchanged.
     */
    fun addOrdinalSuffix(day: String): String {
        var suffix = day
        when {
            day.toIntOrNull() == 1 || day.toIntOrNull() == 21 || day.toIntOrNull() == 31 -> suffix += "st"
            day.toIntOrNull() == 2 || day.toIntOrNull() == 22 -> suffix += "nd"
            day.toIntOrNull() == 3 || day.toIntOrNull() == 23 -> suffix += "rd"
            else -> if (day.toIntOrNull() != null) suffix += "th" else return suffix
        }

        return suffix
    }
}
