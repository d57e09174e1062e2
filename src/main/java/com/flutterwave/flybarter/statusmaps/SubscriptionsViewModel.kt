/*
 * Holds the subscription list and the outcome of subscription actions for the subscriptions
 * screen, loading both from the network repository. fetchSubs requests transactions from a fixed
 * start up to now, then feeds the repository's LiveData into a mediator until the result reaches
 * SUCCESS or ERROR. Stop, pause and start all go through dispatchAction. On success it refetches
 * the list, reports the server's message and tracks the event. Both paths share the loading and
 * errorMessage values, so the screen shows one dialog and one toast channel for every request.
 */
package com.flutterwave.flybarter.statusmaps

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.SubActionRequest
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch
import dates.Dates
import dates.toString

class SubscriptionsViewModel(val app: Application,) : AndroidViewModel(app,) {
    val sharedPrefsRepo: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    /**
     * Created lazily on first use, after the shared-prefs repository it is built from.
     */
    val networkRepo: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepo,)
    }

    val tracker: EventTracker by lazy {
        val mixpanel = MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN,)
        val app = getApplication<Application>() as FlyBarterApp
        EventTracker(mixpanel, app,)
    }

    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * A mediator lets each request's LiveData be attached as a source and detached once it
     * finishes. It forwards values only while it has an active observer.
     */
    val subscriptions = MediatorLiveData<List<Tx2>>()
    val toastMessage = MediatorLiveData<String>()

    /**
     * Fetches the subscriptions from the start date up to today
     */
    fun fetchSubs() {
        val startOfRange = Dates.of(2018, 3, 1,)
        // Both ends of the range use the same pattern, with Z written as a literal character,
        // before being placed in the request body.
        val today = Dates.now().toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",)
        val startDate = startOfRange.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",)
        loading.value = true
        viewModelScope.launch {
            val result = networkRepo.fetchSubs(TxRequestBody(startDate, today,),)
            subscriptions.addSource(result, Observer {
                it?.let {
                    // Cleared on the first non-null emission, whatever its status.
                    loading.value = false
                    // Detaching on a terminal status stops finished requests from staying attached
                    // when fetchSubs is called again.
                    if (it.status == Status.SUCCESS || it.status == Status.ERROR) subscriptions.removeSource(result)
                    when (it.status) {
                        Status.SUCCESS -> it.data?.let { response ->
                            subscriptions.value = response.transactions
                        }
                        // Utils parses the error body, and its message reaches the fragment's
                        // toast observer.
                        Status.ERROR -> errorMessage.value = Utils.parseErrorBody(it.message,).message
                        else -> {
                        }
                    }
                }
            },)
        }
    }

    private fun dispatchAction(tx: Tx2, action: String,) {
        loading.value = true
        viewModelScope.launch {
            val result = networkRepo.actionSub(SubActionRequest(action, tx.id,),)
            toastMessage.addSource(result, Observer {
                it?.let {
                    loading.value = false
                    // As in fetchSubs, the source is removed only once the action succeeds or
                    // fails.
                    if (it.status == Status.SUCCESS || it.status == Status.ERROR) toastMessage.removeSource(result)
                    when (it.status) {
                        Status.SUCCESS -> it.data?.let { response ->
                            fetchSubs()

                            // The server's success text goes through errorMessage, since that is
                            // the value the fragment turns into a toast. The refetch above updates
                            // the list separately.
                            errorMessage.value = response.message
                            tracker.trackSubAction(tx, action,)
                        }
                        Status.ERROR -> errorMessage.value = Utils.parseErrorBody(it.message,).message
                        else -> {
                        }
                    }
                }
            },)
        }
    }

    fun stopSub(tx: Tx2,) {
        dispatchAction(tx, "stop",)
    }

    fun pauseSub(tx: Tx2,) {
        dispatchAction(tx, "pause",)
    }

    fun startSub(tx: Tx2,) {
        dispatchAction(tx, "start",)
    }
}
