/*
 * Backs the profile editing screen, keeping each profile field in its own LiveData so the screen
 * can observe it. Stored user data from shared preferences is copied into those fields first, then
 * the backend profile is fetched and saved, and the fields are filled again from storage. Profile
 * updates and image uploads report through updateResponse, and on success they trigger another
 * backend fetch, which repeats the save-and-fill step. The loading flag and toastMessage are
 * shared by all three network calls, so whichever result arrives last sets the spinner state.
 */
package com.flutterwave.flybarter.features.profile.editprofile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.ProfileData
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.io.File
import java.util.Random
import kotlinx.coroutines.launch

class EditProfileViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Eleven hex colours for the initials avatar; populateProfile picks one with nextInt(size),
     * giving an index from 0 to 10.
     */
    private val avatarColors = listOf("#ff5252", "#f06292", "#4a148c", "#512da8",
        "#3f51b5", "#1976d2", "#00695c", "#2e7d32", "#ff8f00", "#6d4c41", "#607d8b")

    /**
     * Lazy, so the first access also creates sharedPrefsRepository, even though that property is
     * declared below.
     */
    val networkRepository: NetworkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    val sharedPrefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    /**
     * Built on the first tracking call, either a fetch that returns mixPanelData or a successful
     * photo upload.
     */
    val mixpanelHelper: EventTracker by lazy {
        val mixpanel = MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
        EventTracker(
            mixpanel,
            getApplication<FlyBarterApp>()
        )
    }

    val loading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val avatarInitials = MutableLiveData<String>()

    val username = MutableLiveData<String>()
    val emailAddressInput = SingleLiveEvent<String>()
    val mobileNumberInput = SingleLiveEvent<String>()

    val avatarUrl = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val emailAddress = MutableLiveData<String>()
    private val defaultAvatarColor = MutableLiveData<String>()
    val mobileNumber = MutableLiveData<String>()
    val bvn = MutableLiveData<String>()
    val dateOfBirth = MutableLiveData<String>()
    private val bankAccountDetails = MutableLiveData<String>()

    val updateResponse = MediatorLiveData<GenericResponse>()

    private val isNotNigerian = MutableLiveData<Boolean>()

    private val gender = MutableLiveData<String>()
    val loginResponse = MediatorLiveData<LoginResponse>()

    /**
     * This block must stay after the property declarations, because populateProfile writes to
     * those LiveData fields and reads the lazy repository. The stored data appears at once, and
     * fetchMe(false) then refreshes it quietly: no spinner and no error toast.
     */
    init {
        populateProfile()
        fetchMe(false)
    }

    /**
     * Either value is null until populateProfile has found a stored user or login response.
     */
    val usernameAndDateOfBirth: Pair<String?, String?>
        get() = username.value to dateOfBirth.value

    fun reloadProfile() {
        fetchMe(true)
    }

    // loads the stored email address (0) or mobile number (1) into its input field
    fun loadContactField(index: Int) {
        // Both branches read storage again on each call. A missing user stores null, and any index
        // other than 0 or 1 does nothing.
        when (index) {
            0 -> {
                // load text change field
                val loginResponse = sharedPrefsRepository.fetchUserData()
                emailAddressInput.value = loginResponse?.emailAddress
            }

            1 -> {
                // load mobile pref field
                val loginResponse = sharedPrefsRepository.fetchUserData()
                mobileNumberInput.value = loginResponse?.mobileNumber
            }
        }
    }

    // triggers the action to update the profile
    fun updateProfile(profileData: List<ProfileData>) {
        // Set before the coroutine starts, so the spinner shows while the request is in flight.
        loading.value = true

        viewModelScope.launch {
            val result = networkRepository.updateProfileBatch(profileData)
            // MediatorLiveData runs this callback only while updateResponse has an active
            // observer, so the screen must observe it for the loading and toast updates to happen.
            updateResponse.addSource(result) { resource ->
                resource?.let {
                    // Cleared for every non-null resource, including a LOADING one, before the
                    // status is checked.
                    loading.value = false

                    when (resource.status) {
                        Status.SUCCESS -> {
                            // A success with null data shows no toast and does no refresh, but the
                            // spinner is already off.
                            resource.data?.let {
                                // the operation was successful
                                // show toast
                                // fetch the user data again
                                fetchMe(true)
                                toastMessage.value = "Profile updated!"
                            }
                        }

                        Status.ERROR -> {
                            // The raw error text in resource.message is parsed to get a message
                            // the user can read.
                            toastMessage.value =
                                    Utils.helpers.parseErrorBody(resource.message).message
                        }

                        Status.LOADING -> {
                            // nothing here rn
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun uploadImage(file: File?) {
        loading.value = true

        viewModelScope.launch {
            // A null file switches the spinner on and then straight off, with no request and no
            // toast.
            file ?: run {
                loading.value = false
                return@launch
            }

            val result = networkRepository.profileImageUpload(file)
            // Uploads report through the same mediator as profile updates, so an observer cannot
            // tell the two results apart.
            updateResponse.addSource(result) { resource ->
                resource?.let {
                    loading.value = false

                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                // image uploaded successfully
                                // get the users details from the backend again
                                fetchMe(true)
                                toastMessage.value = "Image updated!"

                                // track image upload
                                mixpanelHelper.trackPhotoUploaded()
                            }
                        }

                        Status.ERROR -> {
                            toastMessage.value =
                                    Utils.helpers.parseErrorBody(resource.message).message
                        }

                        Status.LOADING -> {
                            // nothing here rn
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * isLoading controls both the spinner and the error toast. The init block passes false for a
     * silent refresh, while reloads and post-update refreshes pass true.
     */
    fun fetchMe(isLoading: Boolean) {
        loading.value = isLoading

        viewModelScope.launch {
            val result = networkRepository.me()
            loginResponse.addSource(result) { resource ->
                resource?.let {
                    loading.value = false

                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Published before the null check, so observers also get a null value
                            // when the response has no body.
                            loginResponse.value = resource.data
                            resource.data?.let {
                                // A user with country "NG" and a null autoChargeCard is saved with
                                // false. A user from another country keeps null.
                                val isNigerian = it.data?.country == "NG"
                                if (it.data?.autoChargeCard == null && isNigerian) {
                                    // force is false for nigerian
                                    it.data?.autoChargeCard = false
                                }

                                // save the login response
                                sharedPrefsRepository.saveUserDetails(it)

                                // send analytics
                                val mpData = it.mixPanelData
                                // Analytics are sent only when the response carries mixPanelData.
                                mpData?.let { mixpanelHelper.trackMixPanelData(it) }

                                // populate the UI fields
                                populateProfile()
                            }
                        }

                        Status.ERROR -> {
                            // A failed silent refresh gives no message, and the fields keep their
                            // stored values.
                            if (isLoading) {
                                toastMessage.value =
                                        Utils.helpers.parseErrorBody(resource.message).message
                            }
                        }

                        Status.LOADING -> {
                            // nothing here rn
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Reads storage only, so it can run before any network call. It leaves a field unchanged when
     * the stored source for that field is missing.
     */
    fun populateProfile() {
        val userData = sharedPrefsRepository.fetchUserData()
        userData?.let {
            mobileNumber.value = it.mobileNumber
            emailAddress.value = it.emailAddress
            firstName.value = it.firstName.capitalizeWords()
            lastName.value = it.lastName.capitalizeWords()
            dateOfBirth.value = it.dateofBirth
            gender.value = it.gender

            // A null or empty avatar gives a random colour and initials, and avatarUrl keeps its
            // previous value. Because the colour is drawn on every call, it can change after each
            // refresh.
            val avatar = it.avatar

            // checks for null avatar
            if (avatar == null || avatar.isEmpty()) {
                // load initials
                val color = avatarColors[Random().nextInt(
                    avatarColors.size)]

                defaultAvatarColor.value = color
                avatarInitials.value = Utils.helpers.initials(it.firstName, it.lastName)
            } else {
                // use the avatar url
                avatarUrl.value = it.avatar
            }
        }

        // Only the first stored BVN is shown. An empty or missing list leaves bvn as it was.
        val bvnData = sharedPrefsRepository.fetchUserBvns()
        bvnData?.let {
            if (it.isNotEmpty()) {
                val bvnObject = it.first()
                bvn.value = bvnObject.bvn
            }
        }

        val loginResponse = sharedPrefsRepository.fetchLoginResponse()
        username.value = loginResponse?.username

        val loginUser = sharedPrefsRepository.fetchUserData()
        // Also true when no user is stored, because null is not equal to "NG".
        isNotNigerian.value = loginUser?.country != "NG"

        val bankAccount = sharedPrefsRepository.fetchUserBankAccounts()
        bankAccount?.let {
            if (it.isNotEmpty()) {
                val account = it.first()
                // For example, an account named "acme stores" with number "0001234567" becomes
                // "ACME STORES - 0001234567". The upper-casing overrides the title case.
                bankAccountDetails.value =
                        "${Utils.helpers.toTitleCase(account.accountName).toUpperCase()} - ${account.accountNumber}"
            } else {
                // Cleared so that an account removed from storage no longer shows after a refresh.
                bankAccountDetails.value = null
            }
        } ?: run {
            bankAccountDetails.value = null
        }
    }
}
