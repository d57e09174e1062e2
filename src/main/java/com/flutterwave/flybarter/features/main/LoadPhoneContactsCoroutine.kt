/*
 * Reads every phone number from the device contacts, keys a People entry by each number without
 * its plus sign, and sends the numbers to the network repository in pages of 400. Each page's
 * response LiveData is added as a source of barterContactsResponse. On success the observer
 * removes that source, attaches the saved user as "me", and, under the mutex, hands the response
 * and the map to fetchContactsWithPeople, then stores and publishes the result.
 * contactRefreshLiveData is set true first and cleared on error, on other non-null statuses, or
 * when no numbers exist.
 */
package com.flutterwave.flybarter.features.main

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.FindBarterContactsBody
import com.flutterwave.flybarter.data.model.responses.GetBarterContactsResponse
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.utilities.Utils
import lib.contacts.phone.book.Contacts
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Setting LiveData values and calling addSource both need the main thread, so callers must run
 * there.
 */
internal suspend fun MainViewModel.loadPhoneContacts() {
    contactRefreshLiveData.value = true

    // Collect every phone number of the device contacts
    val contactManager = Contacts.getQuery()
    val contacts = contactManager.find()
    val contactNumbers = mutableListOf<String>()
    val phoneContacts = hashMapOf<String, People>()
    for (contact in contacts) {
        val numbers = contact.phoneNumbers
        for (number in numbers) {
            // Numbers whose number is null are skipped, so the !! fallback on the next line cannot
            // throw.
            number.number ?: continue
            // Prefers the normalized form; for example "+15551234567" becomes the key
            // "15551234567" once the plus is stripped.
            val phone = number.normalizedNumber ?: number.number!!
            val contactName = contact.givenName ?: ""
            val contactLastName = contact.familyName ?: ""
            val refinedPhone = phone.removePrefix("+")
            // A number seen twice keeps only its last People entry here, while contactNumbers
            // holds it twice. currentlyOnBarter comes from the matching person in the last loaded
            // response, and is false otherwise.
            phoneContacts[refinedPhone] =
                People(
                    null,
                    contactName,
                    contactLastName,
                    refinedPhone,
                    null,
                    currentlyOnBarter = barterContactsResponse.value?.people?.firstOrNull { it.mobileNumber == refinedPhone }?.currentlyOnBarter == true
                )
            contactNumbers.add(refinedPhone)
        }
    }

    // Look the numbers up in pages of 400
    val totalPages = ceil(contactNumbers.size.toDouble() / 400).toInt()
    // With no numbers, no request runs, so the flag must be cleared here; otherwise the response
    // handling decides.
    if (totalPages == 0) contactRefreshLiveData.value = false
    repeat(totalPages) {
        // For example, 950 numbers give 3 pages covering indices 0–399, 400–799 and 800–949; min
        // caps the last end at the list size.
        val pageIndex = it * 400
        val currentMaxIndex = min(pageIndex + 400, contactNumbers.size)
        val currentPageContacts = contactNumbers.subList(pageIndex, currentMaxIndex)
        val contactsBody = FindBarterContactsBody(currentPageContacts)
        val transactionsResponse = networkRepository.findBarterContacts(contactsBody)
        // The observer is an object so that it can remove its own transactionsResponse source
        // after the first SUCCESS or ERROR.
        barterContactsResponse.addSource(transactionsResponse, object : Observer<Resource<GetBarterContactsResponse>> {
            override fun onChanged(response: Resource<GetBarterContactsResponse>?) {
                when (response?.status) {
                    Status.SUCCESS -> {
                        barterContactsResponse.removeSource(transactionsResponse)
                        response.data?.let {
                            val userData = sharedPrefsRepository.fetchUserData()
                            // With no saved user data, a successful page updates nothing.
                            userData?.let { data ->
                                it.me = People(data.avatar, "Myself", "", data.mobileNumber,
                                    data.country, currentlyOnBarter = true)
                                viewModelScope.launch(Dispatchers.Main) {
                                    // The mutex runs pages that finish close together one at a
                                    // time, so their reads and writes of the shared response and
                                    // the saved contacts do not interleave.
                                    mutex.withLock {
                                        val contactsFound = fetchContactsWithPeople(it, phoneContacts)
                                        it.people = contactsFound.toList()
                                        barterContactsResponse.value = it
                                        sharedPrefsRepository.savePhoneContacts(contactsFound)
                                        publishBarterContacts(contactsFound)
                                    }
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        barterContactsResponse.removeSource(transactionsResponse)
                        val error = Utils.helpers.parseErrorBody(response.message)
                        // A missing code or code "100" shows no message, but the refresh flag is
                        // still cleared.
                        if (error.code != null && error.code != "100") {
                            errorMessage.value = Utils.helpers.parseErrorBody(response.message).message
                        }
                        contactRefreshLiveData.value = false
                    }
                    // A null status keeps the source attached and leaves the flag unchanged.
                    null -> Unit
                    else -> {
                        // Any other status clears the flag while the source stays attached.
                        contactRefreshLiveData.value = false
                    }
                }
            }
        })
    }
}
