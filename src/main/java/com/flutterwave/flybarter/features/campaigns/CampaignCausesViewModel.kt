/*
 * Holds the state for the campaign-causes screens: it fetches causes through the network
 * repository and keeps the chosen campaign in shared preferences. fetchCampaignCauses sets
 * loading, attaches the repository's response LiveData to causesMediator, and routes success data
 * to causes and errors to errorMessage. saveCampaign stores a cause, and loadCurrentCampaign and
 * setTempAmount read that stored cause back, so they see null until saveCampaign has run. Each
 * get-prefixed property returns the same object as its backing field.
 */
package com.flutterwave.flybarter.features.campaigns

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.CampaignCause
import com.flutterwave.flybarter.data.model.requests.RecentMerchantResponseData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class CampaignCausesViewModel(
    private val networkRepository: NetworkRepository,
    private val sharedPrefsRepository: SharedPrefsRepository
) :
    ViewModel() {
    /**
     * Response callbacks in fetchCampaignCauses run only while this mediator has an active
     * observer, because MediatorLiveData forwards sources only when active.
     */
    val causesMediator = MediatorLiveData<Unit>()
    val causes = MutableLiveData<MutableList<CampaignCause>>()
    val campaignName = SingleLiveEvent<String>()
    val causeToSend = SingleLiveEvent<CampaignCause>()
    val loading = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val currentCause = SingleLiveEvent<CampaignCause>()

    val getCausesMediator: MediatorLiveData<Unit>
        get() = causesMediator
    val getCauses: MutableLiveData<MutableList<CampaignCause>>
        get() = causes
    val getNetworkRepository: NetworkRepository
        get() = networkRepository
    val getCampaignName: SingleLiveEvent<String>
        get() = campaignName
    val getCauseToSend: SingleLiveEvent<CampaignCause>
        get() = causeToSend
    val getCurrentCause: SingleLiveEvent<CampaignCause>
        get() = currentCause
    val getLoading: SingleLiveEvent<Boolean>
        get() = loading
    val getErrorMessage: SingleLiveEvent<String>
        get() = errorMessage

    /**
     * Loading is set before the request and cleared on every response the source emits, whatever
     * its status.
     */
    fun fetchCampaignCauses() {
        getLoading.value = true
        viewModelScope.launch {
            getCausesMediator.addSource(getNetworkRepository.getCampaignCauses()) { response ->
                getLoading.value = false
                when (response.status) {
                    Status.SUCCESS -> {
                        // Becomes a mutable copy of the nested list, or null when the response or
                        // its data is null.
                        getCauses.value = response.data?.data?.toMutableList()
                    }
                    Status.ERROR -> {
                        // The raw response message is parsed as an error body, and only its
                        // message text is emitted.
                        getErrorMessage.value =
                            Utils.helpers.parseErrorBody(response.message).message
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Records the stored cause's merchant as the selected merchant only when a cause is stored and
     * its isSentToAccount is false. It then sets the amount on that cause and emits it, emitting
     * null when nothing is stored.
     */
    fun setTempAmount(amount: String) {
        val currentCause: CampaignCause? = sharedPrefsRepository.fetchTempCurrentCampaign()
        if (currentCause == null || currentCause.isSentToAccount.not()) {
            // The safe call skips the null case let through by the condition above, so nothing is
            // saved when no cause is stored.
            currentCause?.apply {
                sharedPrefsRepository.saveMerchantSelected(
                    RecentMerchantResponseData(
                        this.raveMerchantId,
                        this.raveMerchantName
                    )
                )
            }
        }
        currentCause?.setTempAmountToSend(amount)
        causeToSend.value = currentCause
    }

    /**
     * Must run before setTempAmount or loadCurrentCampaign for them to find a cause.
     */
    fun saveCampaign(campaignCause: CampaignCause) {
        sharedPrefsRepository.saveTempCurrentCampaign(campaignCause)
        campaignName.value = campaignCause.campaignName
    }

    fun loadCurrentCampaign() {
        currentCause.value = sharedPrefsRepository.fetchTempCurrentCampaign()
    }

    interface Factory {
        fun create(): CampaignCausesViewModel
    }
}
