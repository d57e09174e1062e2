/*
 * Drives an event check-in flow: it loads the signed-in merchant's events, remembers the chosen
 * one, and for that event fetches details, an attendance summary and a paged attendee list, and
 * sends ticket check-ins. Each request runs in viewModelScope, gets a LiveData of Resource from
 * NetworkRepository, and adds it as a source of resultMediator. The source's callback clears
 * loading flags and writes either the data or a parsed error message into the public LiveData
 * fields. MediatorLiveData only observes its sources while it is itself observed, so the UI must
 * observe resultMediator for any of these results to arrive. Most per-event calls read
 * selectedEvent, so selectEvent has to run first.
 */
package com.flutterwave.flybarter.features.rave.di

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.rave.alpha.data.RaveEventItem
import com.flutterwave.flybarter.features.rave.alpha.data.RaveMerchantEventsResponse
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventAttendee
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventAttendeeResponse
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventCheckInBody
import com.flutterwave.flybarter.features.rave.alpha.data.checkIn.RaveEventCheckInResponse
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventAttendanceSummaryResponse
import com.flutterwave.flybarter.features.rave.alpha.data.eventDetails.RaveEventDetailsResponse
import com.flutterwave.flybarter.utilities.Utils

import kotlinx.coroutines.launch

class EventViewModel(
    private val sharedPrefs: SharedPrefsRepository,
    private val networkRepo: NetworkRepository
) : ViewModel() {

    /**
     * Shared by every request, so whichever response arrives first sets it false, even while other
     * requests are still pending.
     */
    val loading = MutableLiveData<Boolean>()
    val eventsLoading = SingleLiveEvent<Boolean>()
    /**
     * Gates attendee paging: loadNextAttendeesPage only requests a page while this equals false,
     * and each attendee response sets it back to false.
     */
    val loadingMore = SingleLiveEvent<Boolean>()
    /**
     * Never given a value of its own here; it only exists so the callbacks of the repository
     * LiveData sources run.
     */
    val resultMediator = MediatorLiveData<Boolean>()

    val events = MutableLiveData<List<RaveEventItem?>>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Check-in failures go here as a one-shot event, while failures of the other fetches go to
     * errorMessage.
     */
    val errorEvent = SingleLiveEvent<String>()

    val selectedEvent = MutableLiveData<RaveEventItem?>()
    val eventSelected = SingleLiveEvent<Boolean>()


    val scanTutorialViewed = SingleLiveEvent<Boolean>()

    val eventDetails = MutableLiveData<RaveEventDetailsResponse>()
    val attendanceSummary = MutableLiveData<RaveEventAttendanceSummaryResponse>()
    val checkInResult = SingleLiveEvent<RaveEventCheckInResponse>()

    val bothAccountsExist = SingleLiveEvent<Boolean>()

    fun checkBothAccountsExist() {
        bothAccountsExist.value = sharedPrefs.doesBothBarterAndRaveAccountExists()
    }

    /**
     * Holds the last attendee page that loaded successfully, and loadNextAttendeesPage asks for
     * the page after it.
     */
    fun setCurrentPage(page: Int) {
        this.currentPage = page
    }

    /*=================================== Attendees ===========================================*/

    val attendees = MutableLiveData<List<RaveEventAttendee?>>()
    private var currentPage = 1
    /**
     * Comes from totalItems in the last successful attendee response; a null value turns off
     * further paging.
     */
    private var totalAttendees: Int? = 0

    /**
     * Example: with totalAttendees 45, currentPage 2 and loadingMore false, a position of 20
     * fetches page 3 with an empty email and no full-screen spinner, while a position of 45 or
     * more does nothing.
     */
    fun loadNextAttendeesPage(name: String, position: Int) {
        totalAttendees?.let { total ->
            if (position < total && loadingMore.value == false) {
                loadingMore.value = true
                fetchAttendees(name, "", currentPage + 1, false)
            }
        }
    }

    /**
     * Always requests page 1, so the results replace the list; loadMore only suppresses the
     * loading spinner.
     */
    fun searchAttendees(query: String, loadMore: Boolean = false) = fetchAttendees(query, loading = !loadMore)

    fun loadAttendees(query: String) = fetchAttendees(query)

    fun setTotalAttendees(totalAttendees: Int?) {
        this.totalAttendees = totalAttendees
    }

    /**
     * Pages after the first are merged into the current attendees list; page 1 replaces it.
     */
    fun fetchAttendees(
        name: String,
        email: String = "",
        page: Int = 1,
        loading: Boolean = true
    ) {
        if (loading) this.loading.value = true
        viewModelScope.launch {
            selectedEvent.value?.id?.let {
                val data =
                    networkRepo.fetchRaveEventCheckedInUsers(it, name, email, page)
                resultMediator.addSource(data, object : Observer<Resource<RaveEventAttendeeResponse>?> {
                    override fun onChanged(resource: Resource<RaveEventAttendeeResponse>?) {
                        // Runs on every emission, whatever its status, so both flags are cleared
                        // as soon as the source emits anything.
                        this@EventViewModel.loading.value = false
                        loadingMore.value = false
                        if (resource == null) return
                        when (resource.status) {
                            Status.SUCCESS -> {
                                setTotalAttendees(resource.data?.searchResult?.totalItems)
                                // The page is recorded only on success, so after a failure the
                                // next scroll asks for the same page again.
                                setCurrentPage(page)
                                resource.data?.searchResult?.let {
                                    if (page == 1)
                                        attendees.value = it.items
                                    else
                                        attendees.value?.let { current ->
                                            val newItems = mutableListOf<RaveEventAttendee?>()
                                            newItems.addAll(current)
                                            newItems.addAll(it.items)
                                            // Keeps the first attendee seen for each id, e.g.
                                            // current ids [1,2,3] plus a page [3,4] gives
                                            // [1,2,3,4]; attendees with a null id, and null
                                            // entries, all share the null key, so only the first
                                            // of them is kept.
                                            val hash = mutableSetOf<Int?>()
                                            val uniqueList = mutableListOf<RaveEventAttendee?>()
                                            newItems.forEach { eventItem ->
                                                if (hash.add(eventItem?.id))
                                                    uniqueList.add(eventItem)
                                            }
                                            attendees.value = uniqueList
                                        }
                                }
                            }
                            Status.ERROR -> {
                                // The raw error message is parsed into an error body, and only its
                                // message text is shown.
                                errorMessage.value = Utils.helpers.parseErrorBody(resource.message).message
                            }
                            else -> {

                            }
                        }
                    }
                })
            }
        }
    }

    /*==================================== Get Event =============================================*/
    fun fetchMerchantEvents(loading: Boolean = true) {
        if (loading) this.loading.value = true
        viewModelScope.launch {
            // With no stored user details the coroutine ends without making any request.
            val accountInfo = sharedPrefs.getAlphaUserDetails() ?: return@launch
            val barterId = accountInfo.data.barter_id
            val data = networkRepo.fetchRaveMerchantEvents(barterId)
            resultMediator.addSource(data, object : Observer<Resource<RaveMerchantEventsResponse>?> {
                override fun onChanged(resource: Resource<RaveMerchantEventsResponse>?) {
                    this@EventViewModel.loading.value = false
                    eventsLoading.value = false
                    if (resource == null) return
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Stores a mutable copy of the page's items, or null when any part of
                            // the response path is missing.
                            events.value = resource.data?.searchResult?.items?.toMutableList()
                        }
                        Status.ERROR -> {
                            errorMessage.value = Utils.helpers.parseErrorBody(resource.message).message
                        }
                        else -> {

                        }
                    }
                }
            })
        }
    }

    /**
     * The one-shot flag is set before the event is stored, so an observer that reacts to
     * eventSelected straight away still sees the previous selectedEvent.
     */
    fun selectEvent(eventItem: RaveEventItem) {
        eventSelected.value = true
        selectedEvent.value = eventItem
    }

    fun loadEventDetails() {
        // Skips the request when the loaded details already belong to the selected event; the
        // numeric episode id is compared as a string, e.g. 42 becomes "42" and matches an id of
        // "42".
        if (eventDetails.value?.episode?.id.toString() == selectedEvent.value?.id) return
        // Cleared first so observers do not show the previous event's details while the new ones
        // load.
        eventDetails.value = null
        loading.value = true
        selectedEvent.value?.id?.let {
            viewModelScope.launch {
                val data = networkRepo.fetchRaveEventDetails(it)
                resultMediator.addSource(data, object : Observer<Resource<RaveEventDetailsResponse>?> {
                    override fun onChanged(resource: Resource<RaveEventDetailsResponse>?) {
                        loading.value = false
                        if (resource == null) return
                        when (resource.status) {
                            Status.SUCCESS -> {
                                eventDetails.value = resource.data
                            }
                            Status.ERROR -> {
                                errorMessage.value = Utils.helpers.parseErrorBody(resource.message).message
                            }
                            else -> {

                            }
                        }
                    }
                })
            }
        }
    }

    fun fetchAttendanceSummary() {
        // Unlike the details, the summary is always fetched again and cleared first.
        attendanceSummary.value = null
        loading.value = true
        selectedEvent.value?.id?.let {
            viewModelScope.launch {
                val data = networkRepo.getEventAttendanceStatAndTicketType(it)
                resultMediator.addSource(data, object : Observer<Resource<RaveEventAttendanceSummaryResponse>?> {
                    override fun onChanged(resource: Resource<RaveEventAttendanceSummaryResponse>?) {
                        this@EventViewModel.loading.value = false
                        if (resource == null) return
                        when (resource.status) {
                            Status.SUCCESS -> {
                                attendanceSummary.value = resource.data
                            }
                            Status.ERROR -> {
                                errorMessage.value = Utils.helpers.parseErrorBody(resource.message).message
                            }
                            else -> {

                            }
                        }
                    }
                })
            }
        }
    }

    /*============================= Scan ================================*/

    fun checkScanTutorial() {
        // The stored flag is read before the save, so observers get the state as it was before
        // this call.
        scanTutorialViewed.value = sharedPrefs.fetchHasViewedScanTutorial()
        sharedPrefs.saveHasViewedScanTutorial()
    }

    private var checkInInProgress = false
    fun setCheckInInProgress(checkInInProgress: Boolean) {
        this.checkInInProgress = checkInInProgress
    }
    fun checkIn(accessCode: String) {
        // Ignores repeated check-ins while one is pending. The flag is set only when a check-in is
        // sent, and cleared by the result callback or by setCheckInInProgress.
        if (checkInInProgress) return
        // If the business name or the selected event id is missing, nothing is sent and the
        // in-progress flag stays false.
        val businessName = sharedPrefs.getAlphaUserDetails()?.data?.business_name ?: return
        val eventId = selectedEvent.value?.id ?: return
        // Set before the coroutine starts, so a second scan during the network call is ignored.
        checkInInProgress = true
        viewModelScope.launch {
            val body = RaveEventCheckInBody(accessCode, businessName, eventId)
            val data = networkRepo.checkInEventCustomer(body)
            resultMediator.addSource(data, object : Observer<Resource<RaveEventCheckInResponse>?> {
                override fun onChanged(resource: Resource<RaveEventCheckInResponse>?) {
                    loading.value = false
                    // Cleared on every emission of the source, so a later scan can be sent as soon
                    // as any response arrives.
                    setCheckInInProgress(false)
                    when (resource!!.status) {
                        Status.SUCCESS -> {
                            checkInResult.value = resource.data
                        }
                        Status.ERROR -> {
                            errorEvent.value = Utils.helpers.parseErrorBody(resource.message).message
                        }
                        else -> {

                        }
                    }
                }
            })
        }
    }

    /**
     * Creates the view model with no arguments, so an implementation has to supply the prefs and
     * network repositories itself.
     */
    interface EventViewModelFactory {
        fun create(): EventViewModel
    }
}
