/*
 * Drives a transaction-details screen, starting from the transaction that SharedPrefsRepository
 * holds as selected. bindTransaction is the one place that turns a Tx2 into display strings;
 * fetchTxDetails, clearNote and refreshSelectedTx all feed it. The note, tag, transfer-tag and
 * related-payment actions each launch a NetworkRepository call in viewModelScope. Each attaches
 * the returned LiveData as a source of a MediatorLiveData, and the source callback clears
 * isLoading and writes the result. Every method that reads the selected transaction does nothing
 * when none is stored, so selectTransaction has to run first for those methods to act.
 */
package com.flutterwave.flybarter.features.transactions

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.TxViewData
import com.flutterwave.flybarter.data.model.TxViewDataHeader
import com.flutterwave.flybarter.data.model.requests.TagTxBody
import com.flutterwave.flybarter.data.model.requests.TxDetailRequestBody
import com.flutterwave.flybarter.data.model.requests.TxNoteRequest
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponse
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponseData
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.uihelpers.adapters.titleize
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The repositories and tracker below are created lazily from the application context on first
 * access, so constructing the ViewModel does no storage or analytics setup.
 */
class TxDetailsViewModel(val app: Application) : AndroidViewModel(app) {
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    /**
     * NetworkRepository is built on top of the preferences repository, so first touching
     * networkRepository also creates sharedPrefsRepository.
     */
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }

    /**
     * getApplication<FlyBarterApp>() assumes the running Application is a FlyBarterApp.
     */
    private val analyticsProvider: EventTracker by lazy {
        EventTracker(MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN), getApplication<FlyBarterApp>())
    }

    /**
     * A public read-only view of the private tracker, used by fetchTxDetails to log a details
     * event.
     */
    val analyticsTracker
        get() = analyticsProvider

    /**
     * After each successful bind, this is set from Utils.isSupportedTransaction for the bound
     * transaction.
     */
    var isRecurring = MutableLiveData<Boolean>()

    /**
     * This starts empty, so the cache update in fetchTxDetails finds index -1 and skips saving
     * until clearNote has loaded the stored list into it.
     */
    var txList: List<Tx2>? = mutableListOf()

    var errorMessage = MutableLiveData<String>()

    /**
     * The display fields from title down to initials are written only by bindTransaction.
     */
    var title = MutableLiveData<String>()
    var direction = MutableLiveData<String?>()
    var date = MutableLiveData<String>()
    var note = MutableLiveData<String?>()
    var fee = MutableLiveData<String>()
    var counterparty = MutableLiveData<String>()
    var amount = MutableLiveData<String>()
    var narration = MutableLiveData<String>()
    var tag = MutableLiveData<String>()
    var avatar = MutableLiveData<String>()
    /**
     * This holds one or two letters taken from productName, and is set only when the transaction
     * has no friendAvatar.
     */
    var initials = MutableLiveData<String>()

    /**
     * These are label/value rows in display order; rows with a null or empty value are dropped
     * before this is set.
     */
    var details = MutableLiveData<List<Pair<String, String?>>>()
    var isLoading = MutableLiveData<Boolean>()

    /**
     * The value is a flat list of day headers, each followed by its transaction rows, as built by
     * buildTxViewItems.
     */
    val txViewItems = MediatorLiveData<List<TxViewData>>()

    /**
     * Only selectTransaction sets this, and it only ever sets it to true.
     */
    var noteDialogVisible = MutableLiveData<Boolean>()

    /**
     * Its reference is overwritten with the selected transaction's id before being posted.
     */
    val transferTagsResponse = MediatorLiveData<TransferTagsResponse>()

    /**
     * This carries the server's message after a note is saved successfully.
     */
    val responseMessage = MediatorLiveData<String>()

    /**
     * This is set to the tag object that was passed to onTagSelected, not to data from the server,
     * once the call succeeds.
     */
    val selectedTag = MediatorLiveData<TransferTagsResponseData>()

    /**
     * No value is ever set on this mediator; it exists so the getTxDetails result is observed.
     * Like the other mediators, its source callback runs only while the screen has an active
     * observer on it.
     */
    val selectedTxResult = MediatorLiveData<Tx2>()

    /**
     * Besides setting LiveData, this may change mTx.direction. Every productId branch sets title
     * and counterparty and appends its own rows. The recurring row, the avatar or initials, the
     * filtered details and the narration are handled after the branches.
     */
    private fun bindTransaction(mTx: Tx2) {
        // References beginning with "RR", in any case, are forced to direction "C" before
        // direction is published.
        if (mTx.transactionReference?.startsWith("RR", ignoreCase = true) == true) {
            mTx.direction = "C"
        }

        direction.value = mTx.direction

        // dateCreated is expected to be non-null. When it ends with Z, each "Z" is replaced by
        // "+0000", so a value ending in 12:30:00.000Z becomes 12:30:00.000+0000. That form matches
        // the numeric-offset Z pattern.
        date.value = if (mTx.dateCreated!!.last() == 'Z') {
            val dateString = mTx.dateCreated!!.replace("Z", "+0000", false)
            Utils.reformatDate(
                dateString,
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "d MMM yyyy, hh:mm aaa"
            )
        } else {
            Utils.reformatDate(
                mTx.dateCreated,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "d MMM yyyy, hh:mm aaa"
            )
        }

        // The currency symbol and the formatted amount are joined with no separator.
        amount.value = "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.transactionAmount)}"

        // An empty or null tag falls back to transactionType; capitalize only upper-cases the
        // first character.
        tag.value = if (mTx.tag.isNullOrEmpty()) mTx.transactionType?.capitalize() else mTx.tag?.capitalize()

        note.value = mTx.note

        // Rows appear in the order they are added, so each branch sets its own ordering of rows.
        val mDetails = mutableListOf<Pair<String, String?>>()
        // productId is matched as a string. A null productId, or any id not listed, goes to the
        // else branch.
        when (mTx.productId) {
            "7" -> {
                title.value = "You funded"
                counterparty.value = "to your Barter account"
                mDetails.add("SOURCE" to mTx.transactionTypeReference)
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                // A FEE row is added only when fee parses as a number greater than zero, so "0",
                // "0.00" or non-numeric text adds no row. Every branch except "34" repeats this
                // check.
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
            "27" -> {
                title.value = "You funded"
                counterparty.value = "your card"
                mDetails.add("CARD DETAILS" to mTx.transactionTypeDetails)
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
            "29" -> {
                // This title keeps a trailing space; the counterparty holds the capitalized
                // details text.
                title.value = "Card debit by "
                counterparty.value = "${mTx.transactionTypeDetails?.capitalize()}"

                mDetails.add("RECIPIENT'S NAME" to mTx.transactionTypeDetails)
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
            "30" -> {
                title.value = "Account funded by "
                counterparty.value = "${mTx.transactionTypeDetails?.capitalize()}"

                mDetails.add("RECIPIENT'S NAME" to mTx.transactionTypeDetails)
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
            "31", "32" -> {
                title.value = "You paid"
                counterparty.value = "to ${mTx.transactionTypeDetails}"

                mDetails.add("BUSINESS NAME" to mTx.transactionTypeDetails)
                if (!mTx.country.isNullOrEmpty()) {
                    mDetails.add("COUNTRY" to mTx.country)
                }
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
            "35" -> {
                title.value = "You received"
                // Unlike the other received branches, the counterparty here comes from
                // uniqueReference.
                counterparty.value = "from ${mTx.uniqueReference}"

                mDetails.add("DETAILS" to mTx.transactionTypeDetails)
                if (!mTx.country.isNullOrEmpty()) {
                    mDetails.add("COUNTRY" to mTx.country)
                }
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
            "34" -> {
                title.value = "You received"
                // This branch shows only the reference and never adds a fee row.
                counterparty.value = mTx.productName

                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
            }
            "10" -> {
                // A null transactionType does not equal "airtime", so it takes the bill-payment
                // path below.
                if (mTx.transactionType.equals("airtime", ignoreCase = true)) {
                    title.value = "You bought"

                    // A null narration becomes an empty string, giving " airtime"; a narration of
                    // "abc" gives "Abc airtime".
                    counterparty.value = "${(mTx.narration ?: "").capitalize()} airtime"

                    mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                    mDetails.add("MOBILE NUMBER" to mTx.transactionTypeReference)

                    mTx.fee?.toDoubleOrNull()?.also {
                        if (it > 0) {
                            mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                        }
                    }
                } else {
                    title.value = "You paid"
                    counterparty.value = mTx.uniqueReferenceDetails

                    mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                    if (!mTx.transactionTypeDetails.isNullOrEmpty()) {
                        mDetails.add("ACCOUNT NAME" to mTx.transactionTypeDetails)
                    }
                    if (!mTx.transactionTypeReference.isNullOrEmpty()) {
                        mDetails.add("ACCOUNT ID" to mTx.transactionTypeReference)
                    }
                    mTx.fee?.toDoubleOrNull()?.also {
                        if (it > 0) {
                            mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                        }
                    }
                }
            }
            "13" -> {
                title.value = "You received"
                // The details text is lower-cased before being passed to titleize.
                counterparty.value = "from ${mTx.transactionTypeDetails?.toLowerCase()?.titleize()}"

                mDetails.add("SENDER'S NUMBER" to mTx.transactionTypeReference)
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
            "12" -> {
                title.value = "You sent"
                counterparty.value = "to ${mTx.transactionTypeDetails?.toLowerCase()?.titleize()}"

                mDetails.add("RECIPIENT'S NAME" to mTx.transactionTypeDetails)
                mDetails.add("RECIPIENT'S NUMBER" to mTx.transactionTypeReference)
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
            "8" -> {
                title.value = "You sent"
                counterparty.value = "to ${mTx.transactionTypeDetails?.toLowerCase()?.titleize()}"

                mDetails.add("ACCOUNT NUMBER" to mTx.transactionTypeReference)
                mDetails.add("BANK NAME" to mTx.bankName)
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                // Only an explicit true shows "Successful"; both false and null show the
                // processing text.
                if (mTx.requeryDone == true) {
                    mDetails.add("STATUS" to "Successful")
                } else {
                    mDetails.add("STATUS" to "This transaction is still processing")
                }
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
                // In this branch, COUNTRY comes after FEE, unlike the "31"/"32" and "35" branches.
                if (!mTx.country.isNullOrEmpty()) {
                    mDetails.add("COUNTRY" to mTx.country)
                }
            }
            "21", "45" -> {
                title.value = "You received"
                counterparty.value = "from ${mTx.transactionTypeDetails?.toLowerCase()?.titleize()}"

                mDetails.add("SENDER'S NAME" to mTx.transactionTypeDetails)
                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
            else -> {
                title.value = "You paid"
                counterparty.value = "for this transaction"

                mDetails.add("TRANSACTION REFERENCE" to mTx.transactionReference)
                mTx.fee?.toDoubleOrNull()?.also {
                    if (it > 0) {
                        mDetails.add("FEE" to "${Utils.getCurrencySymbol(mTx.walletCurrency)}${Utils.formatMoney(mTx.fee)}")
                    }
                }
            }
        }

        // With no next run, a RECURRING TYPE row is added unless the trimmed, lower-cased
        // frequency is "one time". A null frequency passes that test, but its null value is
        // filtered out later.
        if (mTx.nextRecurringRun == null) {
            if (mTx.frequency?.trim()?.toLowerCase() != "one time") {
                mDetails.add("RECURRING TYPE" to mTx.frequency?.capitalize())
            }
        } else {
            // Hourly schedules show only the next charge time; all others show only the next
            // charge date. The frequency is not trimmed here.
            if (mTx.frequency?.toLowerCase() == "hourly") {
                mDetails.add(
                    "RECURRING TYPE" to "${mTx.frequency?.capitalize()}. Next charge is ${
                        Utils.reformatDate(
                            mTx.nextRecurringRun,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "hh:mm aaa"
                        )
                    }"
                )
            } else {
                mDetails.add(
                    "RECURRING TYPE" to "${mTx.frequency?.capitalize()}. Next charge is ${
                        Utils.reformatDate(
                            mTx.nextRecurringRun,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "d MMM yyyy"
                        )
                    }"
                )
            }
        }

        // The avatar URL is preferred. Otherwise, the first letters of the first two words of
        // productName are used, so "Blue Sky Store" gives "BS".
        if (!mTx.friendAvatar.isNullOrEmpty()) {
            avatar.value = mTx.friendAvatar
        } else {
            // Splitting on single whitespace characters and dropping empty pieces keeps repeated
            // spaces from producing empty words, whose first() would throw.
            val nameArray = mTx.productName?.split("\\s".toRegex())
                ?.filter { it.isNotEmpty() }

            if (nameArray?.isNotEmpty() == true) {
                initials.value = nameArray[0].first().toString()
            }
            if ((nameArray?.size ?: 0) > 1) {
                // This appends the second letter to the initial set just above.
                initials.value += nameArray[1].first().toString()
            }
        }

        //filter to remove empty values
        details.value = mDetails.filter { !it.second.isNullOrEmpty() }

        // Narration is copied as-is; it may also have been used above for the airtime
        // counterparty.
        narration.value = mTx.narration
    }

    /**
     * Transactions are grouped by calendar day and sorted oldest-first. Each day gets a
     * relative-date header, followed by its transactions in their original order.
     */
    private fun buildTxViewItems(transactions: List<Tx2>): MutableList<TxViewData> {
        val txViewItems = mutableListOf<TxViewData>()

        //build list
        val groupedTransactions = mutableMapOf<String, MutableList<Tx2>>()

        for (transaction in transactions) {
            // Each dateCreated must be non-null and at least ten characters long; the first ten
            // give the yyyy-MM-dd day key.
            val dateKey = transaction.dateCreated!!.substring(0, 10) //yyyy-MM-dd

            if (groupedTransactions[dateKey] == null) {
                groupedTransactions[dateKey] = mutableListOf()
            }

            groupedTransactions[dateKey]?.add(transaction)
        }

        // Zero-padded year-month-day keys sort as strings in date order, so the ascending sorted
        // map puts the oldest day first.
        for ((key, source) in groupedTransactions.toSortedMap()) {
            txViewItems += TxViewDataHeader(Utils.formatRelativeDate(key))
            source.forEach {
                // Each row carries the transaction, the item view type, and null in the other five
                // slots.
                txViewItems += TxViewData(it, null, null, null, null, null, com.flutterwave.flybarter.uihelpers.adapters.ViewTypes.itemTx)
            }
        }

        return txViewItems
    }

    /**
     * This reloads the selected transaction from the server by its stored id. The loading flag is
     * shown only when refreshingTx is true, but any non-null emission clears it, whatever its
     * status. On success, the first returned transaction is bound and written back into the cached
     * list.
     */
    fun fetchTxDetails(refreshingTx: Boolean = false) {
        sharedPrefsRepository.fetchSelectedTx()?.also { txFromStorage ->
            if (refreshingTx) {
                isLoading.value = true
            }
            viewModelScope.launch {
                val results = networkRepository.getTxDetails(txFromStorage.id)
                selectedTxResult.addSource(results) {
                    it?.also {
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                // Only the first transaction in the response is used; an empty or
                                // null list binds nothing.
                                it.data?.transactions?.firstOrNull()?.also { mTx ->

                                    bindTransaction(mTx)

                                    isRecurring.value = Utils.isSupportedTransaction(mTx)

                                    if (txList != null) {
                                        // This runs in GlobalScope, so it is not tied to
                                        // viewModelScope and continues even if the ViewModel is
                                        // cleared.
                                        GlobalScope.launch {
                                            txList?.indexOfFirst {
                                                it.id == txFromStorage.id
                                            }?.also {
                                                // indexOfFirst returns -1 when the id is absent. In
                                                // that case nothing is saved and no analytics event
                                                // is tracked.
                                                if (it >= 0) {
                                                    val newTxList = txList?.toMutableList()
                                                    // The change is made on a copy from toMutableList,
                                                    // and the copy is what gets saved.
                                                    newTxList?.set(it, mTx)
                                                    sharedPrefsRepository.saveTx(newTxList)

                                                    analyticsTracker.trackTransactionDetailsClicked(mTx)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // This path shows the raw message, while the other actions first parse
                            // the error body.
                            Status.ERROR -> errorMessage.value = it.message
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * This blanks the note on the stored selected transaction in memory only, binds it at once,
     * and then loads the cached list off the main thread. If the cached list has the same id, that
     * cached copy is bound on the UI thread and replaces the first bind's values.
     */
    private fun clearNote() {
        sharedPrefsRepository.fetchSelectedTx()?.also {

            it.note = ""

            bindTransaction(it)

            isRecurring.value = Utils.isSupportedTransaction(it)

            // bindTransaction sets LiveData.value, which must happen on the main thread, hence the
            // uiThread hop after the background read.
            doAsync {
                // This assignment also feeds the cache update in fetchTxDetails.
                txList = sharedPrefsRepository.fetchTx()
                txList?.firstOrNull { cachedTx ->
                    cachedTx.id == it.id
                }?.also { cachedTx ->
                    uiThread { bindTransaction(cachedTx) }
                }
            }
        }
    }

    /**
     * This sends the note for the selected transaction's id, converted to Long; with no selection,
     * that id is null. On success, it posts the server message and reloads through
     * fetchTxDetails(true) so the new note is bound.
     */
    fun onNoteEntered(note: String) {
        isLoading.value = true
        viewModelScope.launch {
            val response =
                networkRepository.addNoteTx(
                    TxNoteRequest(
                        sharedPrefsRepository.fetchSelectedTx()?.id?.toLong(), note
                    )
                )
            responseMessage.addSource(response) {
                it?.also {
                    isLoading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            responseMessage.value = it.data?.message
                            fetchTxDetails(true)
                        }
                        Status.ERROR -> errorMessage.value = Utils.parseErrorBody(it.message).message
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * This tags the selected transaction with the given tag id. Success is signalled by echoing
     * tTag into selectedTag.
     */
    fun onTagSelected(tTag: TransferTagsResponseData) {
        isLoading.value = true
        viewModelScope.launch {
            val response =
                networkRepository.tagTx(
                    TagTxBody(
                        sharedPrefsRepository.fetchSelectedTx()?.id, tTag.id
                    )
                )
            selectedTag.addSource(response) {
                it?.also {
                    isLoading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            selectedTag.value = tTag
                        }
                        Status.ERROR -> errorMessage.value = Utils.parseErrorBody(it.message).message
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Every other method reads back the transaction saved here, so this must happen before
     * details, tags, notes or related payments are loaded.
     */
    fun selectTransaction(mTx: Tx2) {
        sharedPrefsRepository.saveSelectedTx(mTx)
        noteDialogVisible.value = true
    }

    /**
     * Nothing happens unless a selected transaction with a non-null id exists. Only success writes
     * a value; any other status just clears isLoading.
     */
    fun loadTransferTags() {
        sharedPrefsRepository.fetchSelectedTx()?.also { tx ->
            tx.id?.also { ref ->
                isLoading.value = true
                viewModelScope.launch {
                    val response =
                        networkRepository.fetchTransferTags()
                    transferTagsResponse.addSource(response) {
                        it?.also {
                            isLoading.value = false
                            when (it.status) {
                                Status.SUCCESS -> {
                                    (it.data)?.also { mTagResponse ->
                                        mTagResponse.reference = ref
                                        transferTagsResponse.value = mTagResponse
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This fetches payments sharing the selected transaction's transactionTypeReference and
     * removes the selected one by matching transactionReference. The remainder is grouped by day,
     * and a successful response must include a non-null transactions list.
     */
    fun loadRelatedPayments() {
        sharedPrefsRepository.fetchSelectedTx()?.also { tx ->
            isLoading.value = true
            viewModelScope.launch {
                val response =
                    networkRepository.fetchRelatedPayments(TxDetailRequestBody(tx.transactionTypeReference))
                txViewItems.addSource(response) {
                    it?.also {
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.also { txs ->
                                    val filteredList =
                                        txs.transactions?.filter { mTx ->
                                            mTx.transactionReference != tx.transactionReference
                                        }
                                    txViewItems.value =
                                        buildTxViewItems(filteredList!!.toList()).toMutableList()
                                }
                            }
                            Status.ERROR -> errorMessage.value = Utils.parseErrorBody(it.message).message
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * clearNote binds from storage at once and starts loading txList in the background.
     * fetchTxDetails then rebinds with server data without showing the loading flag, and its
     * success path uses txList to update the cache.
     */
    fun refreshSelectedTx() {
        clearNote()
        fetchTxDetails()
    }
}
