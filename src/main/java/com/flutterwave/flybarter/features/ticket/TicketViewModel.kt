/*
 * Supplies featured merchants to the ticket screen, first from the SharedPreferences cache and
 * then from the network, and records merchant selections. loadFeaturedMerchants posts cached data
 * at once, then attaches the network LiveData as the single source of featuredMerchants. It
 * updates the list and rewrites the cache only when the response differs from the cache.
 * selectMerchant saves the merchant, publishes its name for navigation and sends an analytics
 * event.
 */
package com.flutterwave.flybarter.features.ticket

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class TicketViewModel(app: Application) : AndroidViewModel(app) {
    val featuredMerchants: MediatorLiveData<List<FeaturedMerchantsResponseData>> =
            MediatorLiveData()

    val selectedMerchantName: MutableLiveData<String> = MediatorLiveData()

    val sharedPrefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }
    val networkRepository: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    val mixpanelTracker: EventTracker by lazy {
        EventTracker(
                mixpanel = MixpanelAPI.getInstance(
                        app.applicationContext,
                        Constant.MIXPANEL_TOKEN
                ),
                app = getApplication<Application>() as FlyBarterApp
        )
    }

    /**
     * The network source currently feeding featuredMerchants, kept so a later load can detach it.
     */
    private var featuredMerchantsSource: LiveData<*>? = null

    fun loadFeaturedMerchants() {
        // Starts empty, so when nothing is cached any non-empty network list counts as changed.
        var cachedFeaturedMerchants: List<FeaturedMerchantsResponseData>? = mutableListOf()

        sharedPrefsRepository.fetchFeaturedMerchants()?.let {
            cachedFeaturedMerchants = it.filterNotNull()
            // Nothing is published for an empty cache. Merchants whose featuredMerchantItems is
            // null or empty are dropped, e.g. a cache of three where one has no items publishes
            // two.
            if (it.isNotEmpty()) featuredMerchants.value = cachedFeaturedMerchants?.filter { it.featuredMerchantItems?.isNullOrEmpty() == false }
        }
        viewModelScope.launch {
            val source = networkRepository.fetchFeaturedMerchants()
            // Detaching the previous source stops an earlier load's response from also updating
            // featuredMerchants after a refresh.
            featuredMerchantsSource?.let { featuredMerchants.removeSource(it) }
            featuredMerchantsSource = source
            featuredMerchants.addSource(source) {
                it?.run {
                    when (status) {
                        Status.SUCCESS -> {
                            data?.data?.let { dataFromNetworkCall ->
                                if (dataFromNetworkCall != cachedFeaturedMerchants && dataFromNetworkCall.isNotEmpty()) {
                                    featuredMerchants.value = dataFromNetworkCall.filter {
                                        it.featuredMerchantItems?.isNullOrEmpty() == false
                                    }
                                    // The unfiltered list is cached, so the next load compares
                                    // against the full response rather than the filtered one.
                                    sharedPrefsRepository.saveFeaturedMerchants(dataFromNetworkCall)
                                }
                            }
                        }
                        /*Silently fail*/
                        else -> {
                        }
                    }
                }
            }
        }
    }

    fun selectMerchant(merchant: FeaturedMerchantsResponseData) {
        sharedPrefsRepository.saveSelectedFeaturedMerchant(merchant)
        selectedMerchantName.value = merchant.merchantName
        mixpanelTracker.trackTicketCarouselClicked(merchant)
    }
}
