/*
 * Backs the invite screen. It reads the phone book on a background thread and keys each number by
 * a converted international form. It then asks the server, in chunks of 100 numbers, which of
 * those numbers were already invited, and merges each answer into peopleByNumber and scrollData
 * under a mutex. Network results arrive as LiveData sources that are attached to a
 * MediatorLiveData and detached once they report SUCCESS or ERROR. inviteNumber sends one invite
 * and rewrites the shown list so that entry reads "AlreadyInvited", while searchContacts filters
 * the merged map by name into contacts.
 */
package com.flutterwave.flybarter.features.invite

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.FindBarterContactsBody
import com.flutterwave.flybarter.data.model.requests.InviteRequest
import com.flutterwave.flybarter.data.model.responses.InvitedContactsResponse
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import lib.contacts.phone.book.Contacts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import kotlin.math.ceil
import kotlin.math.min

/**
 * AndroidViewModel so the lazy helpers can build themselves from the application context.
 */
class InviteViewModel(app: Application) : AndroidViewModel(app) {

    val contacts = MutableLiveData<List<People>>()

    val sharedPrefs by lazy { SharedPrefsRepository(app.applicationContext) }

    val networkRepository by lazy { NetworkRepository(sharedPrefs) }

    val shareLink = MutableLiveData<String>()

    private val mixpanel by lazy { EventTracker(MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN), getApplication<FlyBarterApp>()) }

    val phoneUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.createInstance(app.applicationContext) }

    val loading = MutableLiveData<Boolean>()

    /**
     * scrollToTopPosition is true after a contact-status load and false after an invite mark, so
     * marking one entry does not jump the list.
     */
    data class PeopleScrollData(val people: List<People>, val scrollToTopPosition: Boolean)

    val scrollData = MediatorLiveData<PeopleScrollData>()

    /**
     * Keyed by the number strings exactly as the server returned them. It is the base map for
     * later merges and the source for searchContacts.
     */
    val peopleByNumber = MutableLiveData<MutableMap<String, People>>()

    val errorMessage = MutableLiveData<String>()

    val inviting = MutableLiveData<Boolean>()

    val messageEvent = MediatorLiveData<String>()

    val shareMessage = MutableLiveData<String>()

    /**
     * Incremented by every inviteNumber call, whatever the outcome, and reported by trackInvites.
     * The shown code never resets it.
     */
    private var requestCount = 0

    /**
     * Leaves shareLink unchanged when no login response is stored.
     */
    private fun generateShareLink() {
        sharedPrefs.fetchLoginResponse()?.let { response ->
            shareLink.value = "invite.example/join/${response.username}"
        }
    }

    fun reloadShareLink() {
        generateShareLink()
    }

    fun trackInvites() {
        mixpanel.trackReferralCompleted(requestCount)
    }

    /**
     * Converts a number into the key form used by contactsByNumber. It strips formatting,
     * normalizes against the country, and drops the "+" unless the result starts with "+1". If
     * normalization yields "+2348031234567", the key is "2348031234567", while "+14155550100"
     * keeps its plus. A null result falls back to the stripped input.
     */
    private fun toInternationalNumber(number: String, country: String): String {
        var res: String? = number
        val strip = stripFormatting(number)
        res = Utils.helpers.normalizePhoneNumber(phoneUtil, strip, country, true)
        res = if (res?.startsWith("+1") != true) {
            res?.replace("+","")
        } else res
        if(res==null) res = strip
        return res
    }

    /**
     * Removes only parentheses, hyphens and spaces, so "(0803) 123-4567" becomes "08031234567". A
     * leading "+" or any dots are kept.
     */
    fun stripFormatting(text: String): String {
        return text.replace("[()-]".toRegex(),"")
            .replace(" ","")
    }

    /**
     * Returns a copy of the currently shown list in which each entry whose mobileNumber equals
     * number is replaced by a new People with status "AlreadyInvited". Other entries are reused as
     * they are. Returns an empty list when scrollData has no value yet.
     */
    internal suspend fun markAlreadyInvited(number: String): List<People> {
        val newList = mutableListOf<People>()
        scrollData.value?.people?.forEach {
            val person = if (it.mobileNumber == number) {
                People(
                    it.avatar,
                    it.firstName,
                    it.lastName,
                    it.mobileNumber,
                    it.country,
                    "AlreadyInvited",
                    it.barterPremium,
                    it.currentlyOnBarter,
                    it._TempEmail
                )
            } else {
                it
            }
            newList.add(person)
        }
        return newList
    }

    fun inviteNumber(number: String) {
        // Counts attempts, not successful invites.
        requestCount++
        inviting.value = true
        viewModelScope.launch {
            val request = InviteRequest(number)
            // Each call adds a new source to messageEvent, removed once it answers.
            val source = networkRepository.invitePerson(request)
            // The observer runs on the main thread, so the callbacks below can use setValue.
            messageEvent.addSource(source) {
                it?.let {
                    inviting.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            val successMessage =
                                it.data
                            successMessage?.let { responseBody ->
                                errorMessage.value = responseBody.message
                                // The list rewrite runs on IO and comes back through postValue
                                // with scrollToTopPosition false.
                                viewModelScope.launch(Dispatchers.IO) {
                                    // Mark invited
                                    val people = markAlreadyInvited(number)
                                    scrollData.postValue(PeopleScrollData(people, false))
                                }
                            }
                        }
                        Status.ERROR -> {
                            val errorBody =
                                Utils.helpers.parseErrorBody(it.message)
                            errorMessage.value = errorBody.message
                        }
                        else -> {}
                    }
                    // Only terminal statuses detach the source, so intermediate emissions keep it
                    // attached until the real answer arrives.
                    if (it.status == Status.SUCCESS || it.status == Status.ERROR) messageEvent.removeSource(source)
                }
            }
        }
    }

    private object InternationalNumberPattern : () -> Regex {
        override fun invoke() = Regex("^[+]{1}[0-9]{12,14}$")
    }
    private object LocalZeroNumberPattern : () -> Regex {
        override fun invoke() = Regex("^[0]{1}[7|8|9]{1}[0-9]{9}$")
    }
    private object LocalNineDigitPattern : () -> Regex {
        override fun invoke() = Regex("^[7|8|9]{1}[0-9]{9}$")
    }
    private object NigerianInternationalPattern : () -> Regex {
        override fun invoke() = Regex("^[+]{1}(234)[7|8|9]{1}[0-9]{9}$")
    }
    /**
     * Each pattern object's invoke serves as the lazy initializer, so its Regex is compiled once,
     * on first read.
     */
    private val internationalNumberPattern by lazy(
        InternationalNumberPattern
    )
    private val localZeroPattern by lazy(
        LocalZeroNumberPattern
    )
    private val localNineDigitPattern by lazy(
        LocalNineDigitPattern
    )
    private val nigerianInternationalPattern by lazy(
        NigerianInternationalPattern
    )

    /**
     * Serializes the merging of chunk responses so two chunks never update the shared contacts map
     * at the same time.
     */
    val mutex = Mutex()

    /**
     * Looks up each server-returned number by its converted form in contactBook. It sets
     * inviteStatus on that same People object and stores it in currentContacts under the server's
     * raw string. Numbers with no match in the phone book are skipped. The method posts the merged
     * map and returns its values sorted by first name.
     */
    suspend fun processContacts(
        response: InvitedContactsResponse,
        contactBook: MutableMap<String, People>, currentContacts: MutableMap<String, People>, country: String
    ) : List<People> = withContext(Dispatchers.IO){
        // set contacts who have been invited before
        response.alreadyInvited?.forEach {
            val formatted = toInternationalNumber(it, country)
            val contact = contactBook[formatted]
            if (contact != null) {
                // Mutates the People held by contactBook, so the change is visible through both
                // maps.
                contact.inviteStatus = "AlreadyInvited"
                currentContacts[it] = contact
            }
        }
        // set contacts who have not been invited yet
        response.notInvited?.forEach { it ->
            val formatted = toInternationalNumber(it, country)
            val contact = contactBook[formatted]
            if (contact != null) {
                contact.inviteStatus = "NotInvited"
                currentContacts[it] = contact
            }
        }
        peopleByNumber.postValue(currentContacts)
        // compareValues orders null first names before all others.
        return@withContext currentContacts.values.sortedWith { left, right -> compareValues(left.firstName, right.firstName) }
    }

    fun fetchContacts() {
        doAsync {
            // Falls back to "NG" when no country is stored.
            val country = sharedPrefs.fetchLoginResponse()?.data?.country ?: "NG"
            val contactBook = Contacts.getQuery()
            contactBook.hasPhoneNumber()
            val contactMap = contactBook.find()
            val numbers = mutableListOf<String>()
            val contactsByNumber = mutableMapOf<String,People>() // number to person
            // Shared by every chunk callback. The first successful chunk picks the base map,
            // either the existing peopleByNumber or a new one, and later chunks add into that same
            // map.
            var mergedContacts: MutableMap<String, People>? = null
            // The hasNext check only skips the loop when the query returned no contacts.
            contactMap.iterator().let {
                if(it.hasNext()) {
                    contactMap.forEach { contact ->
                        val phoneNumbers = contact.phoneNumbers
                        phoneNumbers.forEach {
                            it.normalizedNumber?.also { number ->
                                // keyed as processContacts looks the server's numbers up (toInternationalNumber)
                                contactsByNumber[toInternationalNumber(number, country)] = People(avatar = null, firstName = contact.givenName ?: "", lastName = contact.familyName ?: "", mobileNumber = it.normalizedNumber, country = null)
                                // The raw normalizedNumber is what gets sent to the server, while
                                // the map key is the converted form. processContacts bridges the
                                // two by converting the server's answer again.
                                numbers.add(it.normalizedNumber)
                            }
                        }
                    }
                }
            }
            uiThread {
                // request the invitation status in chunks of 100 numbers
                val numChunks = ceil(numbers.size.toDouble() / 100).toInt()
                // With no numbers, no request is made and loading is never set to true.
                if (numChunks != 0) {
                    for (i in 0 until numChunks) {
                        val start = i * 100
                        val end = min((i * 100) + 99, numbers.size - 1)
                        val subList = numbers.subList(start, end + 1)
                        if(subList.isNotEmpty()) {
                            val body = FindBarterContactsBody(subList)
                            // Each chunk gets its own request, so the responses may arrive and
                            // merge in any order.
                            viewModelScope.launch {
                                val source = networkRepository.fetchInvitationStatus(body)
                                scrollData.addSource(source) {
                                    it?.let {
                                        // Any emission from any chunk turns loading off.
                                        loading.postValue(false)
                                        when (it.status) {
                                            Status.SUCCESS -> {
                                                val response = it.data
                                                response?.let {
                                                    // Chunk results are merged only when user data is
                                                    // stored.
                                                    sharedPrefs.fetchUserData()?.let {
                                                        viewModelScope.launch(Dispatchers.IO) {
                                                            mutex.withLock {
                                                                val currentContacts = mergedContacts ?: peopleByNumber.value ?: hashMapOf()
                                                                mergedContacts = currentContacts
                                                                val contacts = processContacts(response, contactsByNumber, currentContacts, country)
                                                                // A successful chunk posts the whole merged list so
                                                                // far, not just its own chunk.
                                                                scrollData.postValue(PeopleScrollData(contacts, true))
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            Status.ERROR -> {
                                                val errorBody =
                                                    Utils.helpers.parseErrorBody(it.message)
                                                errorMessage.postValue(errorBody.message)
                                            }
                                            else -> {
                                            }
                                        }
                                        // Detaches this chunk's source once it reports SUCCESS or
                                        // ERROR.
                                        if (it.status == Status.SUCCESS || it.status == Status.ERROR) scrollData.removeSource(source)
                                    }
                                }
                            }
                        }
                    }
                    // Posted after all chunk requests have been launched.
                    loading.postValue(true)
                }
            }
        }
    }

    fun generateShareMessage() {
        // Leaves shareMessage unchanged when no login response is stored.
        sharedPrefs.fetchLoginResponse()?.let {
            shareMessage.value = "Hey, I use Barter to send and receive money abroad. It has the best rates! Give it a try using my code ${it.username}. Sign up using this link http://app.example/get"
        }
    }

    /**
     * Matches the text as a case-insensitive substring of the first or last name. Entries missing
     * either name are dropped, and an empty text keeps every entry that has both names. Does
     * nothing until peopleByNumber has a value.
     */
    fun searchContacts(text: String) {
        doAsync {
            val people = peopleByNumber.value?.values?.toList()
            people?.let {
                val filtered = it.filter {
                    it.firstName != null && it.lastName != null &&
                            (it.firstName!!.toLowerCase().contains(text.toLowerCase()) ||
                                    it.lastName!!.toLowerCase().contains(text.toLowerCase()))
                }.sortedWith { left, right -> compareValues(left.firstName, right.firstName) }
                uiThread {
                    // Results are set on the UI thread, sorted by first name like the loaded list.
                    contacts.value = filtered
                }
            }
        }
    }

}
