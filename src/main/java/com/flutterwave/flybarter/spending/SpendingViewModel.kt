/*
 * Loads transactions and tag summaries into LiveData that the spending screen observes.
 * Transactions come from the SharedPrefsRepository cache first and then from NetworkRepository,
 * and each network response replaces the previous source on displayedTxs. Every path ends in
 * showTxs, which keeps only the selected wallet's transactions and posts a summary. It then posts
 * either an empty-state message or the date-grouped rows. allTxs keeps the last non-search list,
 * which searchTxs filters locally.
 */
package com.flutterwave.flybarter.spending

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.TxRequestBody
import com.flutterwave.flybarter.data.model.responses.TagSummaryItem
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.transactions.TransactionsViewModel
import com.flutterwave.flybarter.uihelpers.adapters.TxStats
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.extensions.time.formatUtc

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

class SpendingViewModel(application: Application) : AndroidViewModel(application) {

    val repo by lazy { SharedPrefsRepository(application.applicationContext) }
    val api by lazy { NetworkRepository(repo) }

    /**
     * Last wallet-filtered non-search list; searchTxs filters it, and showTxs compares each new
     * list against it.
     */
    private var allTxs: List<Tx2> = listOf()

    /**
     * The LiveData currently feeding displayedTxs, kept so that the next fetch can detach it.
     */
    private var txSource: LiveData<*>? = null

    val displayedTxs = MediatorLiveData<List<DisplayedTx>>()

    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<String>()
    /**
     * Pairs the computed stats with a transaction count, which is null for search and filter
     * results.
     */
    val summary = SingleLiveEvent<Pair<TxStats, Int?>>()
    val empty = SingleLiveEvent<Boolean>()
    val emptyPeriodMessage = SingleLiveEvent<Pair<String, Boolean>>()
    val txSelected = SingleLiveEvent<Boolean>()
    val progress = SingleLiveEvent<Boolean>()
    val tagSummaries = MediatorLiveData<List<TagSummaryItem>>()

    init {
        fetchTagSummary()
    }


    fun fetchTagSummary() {
        viewModelScope.launch {
            val newTagSummaries = api.fetchTagSummary()
            loading.value = true
            tagSummaries.addSource(newTagSummaries) {
                if (it != null) {
                    loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            val response = it.data ?: return@addSource
                            val newCurrency = repo.fetchUserDefaultCurrency()
                            val itemsWithNewCurrency = mutableListOf<TagSummaryItem>()
                            // Every item's currency is overwritten in place with the stored
                            // default currency, whatever the server sent.
                            response.data.forEach {
                                it.currency = newCurrency
                                itemsWithNewCurrency.add(it)
                            }
                            tagSummaries.value = itemsWithNewCurrency
                        }
                        Status.ERROR -> {
                            // Utils.parseErrorBody parses the raw error message, and only its
                            // message reaches the error event.
                            error.value = Utils.parseErrorBody(it.message).message
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    fun fetchTxs(body: TxRequestBody? = null, duration: String = "Last 7 days", txCount: Int = 3) {
        // Cached transactions are shown at once with doAlt set, so they render before the network
        // replies; the empty message is cleared only when the cache has items.
        repo.fetchTx()?.let {
            allTxs = it
            if (it.isNotEmpty()) {
                showTxs(it, duration, true, false, txCount)
                emptyPeriodMessage.value = "" to false
            }
        }

        loading.value = true
        viewModelScope.launch {

            // Without a request body, a range is built that ends now and starts at
            // startOfDay(days(7).ago()), both formatted with formatUtc.
            val response = body?.let { api.fetchTx2(it) } ?: kotlin.run {
                val endDate = formatUtc(utcOf(Date()))
                val startDate = formatUtc(startOfDay(days(7).ago()))
                val body = TxRequestBody(startDate, endDate)
                api.fetchTx2(body)
            }

            // Each call replaces the previous source on displayedTxs.
            txSource?.let { displayedTxs.removeSource(it) }
            // Detaching the old source stops a slower, earlier response from calling showTxs after
            // a newer one.
            txSource = response
            displayedTxs.addSource(response) {
                if (it != null) {
                    loading.value = false
                    progress.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { myTx ->
                                val txs = myTx.transactions
                                // doAlt is false here, so a response whose filtered list equals
                                // allTxs posts no new rows; txCount goes on as the summary count.
                                showTxs(txs, duration, false, false, txCount)
                            }

                        }

                        Status.ERROR -> {
                            error.value = Utils.parseErrorBody(it.message).message
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The filter screen's terms (filter/spendings): the matching transactions are shown like a search result.
     */
    fun fetchFilteredTx(terms: TransactionsViewModel.TxFilterTerms) {
        loading.value = true
        viewModelScope.launch {
            val source = api.fetchFilteredTx(terms)
            txSource?.let { displayedTxs.removeSource(it) }
            txSource = source
            displayedTxs.addSource(source) {
                loading.value = false
                when (it?.status) {
                    // fromSearch is true, so these results are not cached or stored in allTxs, and
                    // the summary count is null.
                    Status.SUCCESS -> it.data?.let { r -> showTxs(r.transactions, "Filtered", false, true) }
                    Status.ERROR -> error.value = Utils.parseErrorBody(it.message).message
                    else -> {}
                }
            }
        }
    }

    /**
     * Direction "C" counts as money in, and any other value as money out. For example, C 100 and D
     * 40 give TxStats("40.0", "100.0", "0.00", symbol, duration).
     */
    fun calculateSummary(txs: List<Tx2>, duration: String): TxStats {
        var moneyIn = 0.0
        var moneyOut = 0.0

        txs.forEach {
            if (it.direction == "C") moneyIn += it.transactionAmount.toDouble() else moneyOut += it.transactionAmount.toDouble()
        }

        val walletId = repo.fetchSelectedWallet()?.shortName ?: ""
        return TxStats(moneyOut.toString(), moneyIn.toString(), "0.00", Utils.getCurrencySymbol(walletId) ?: "", duration)
    }

    fun selectTx(tx: Tx2) {
        // The transaction is saved before the event fires, so it is already in prefs when
        // txSelected observers react.
        repo.saveSelectedTx(tx)
        txSelected.value = true
    }

    fun showTxs(transaction: List<Tx2>, durationOrTerm: String, doAlt: Boolean, fromSearch: Boolean = false, successfulTransactions: Int? = null) {
        loading.value = false

        // filter txs by selectedWallet
        val txs = transaction.filter { it.walletCurrency == repo.fetchSelectedWallet()?.shortName }.toMutableList()
        // The cache is overwritten with the wallet-filtered list, except for search results.
        val storedMixPanelData = repo.fetchMixPanelData()
        // A missing entry, or a successfulTransactions value that is not an integer, yields null.
        val savedSuccessfulTransactions = storedMixPanelData?.firstOrNull()?.successfulTransactions?.toIntOrNull()
        if (!fromSearch) repo.saveTx(txs)
        val displays = groupByDate(txs)

        if (fromSearch) summary.value = calculateSummary(txs, durationOrTerm) to null else summary.value = calculateSummary(
            txs,
            durationOrTerm
        ) to successfulTransactions

        if (txs.isEmpty()) {
            // The empty state is false only when a stored count above zero exists: "5" gives
            // false, while "0" or null gives true.
            empty.value = savedSuccessfulTransactions?.let {
                it <= 0
            } ?: run {
                true
            }
            // Search labels lose their prefix: searching "rent" passes "searched_termrent", which
            // shows "No transactions for rent".
            emptyPeriodMessage.value = "No transactions for ${durationOrTerm.removePrefix("searched_term")}" to true
        } else if (txs != allTxs || doAlt || fromSearch) {
            // Search results never replace allTxs, so the next search still runs over the full
            // list.
            if (!fromSearch) allTxs = txs
            empty.value = false
            displayedTxs.value = displays
            emptyPeriodMessage.value = "" to false
            Date()
        }
    }

    fun searchTxs(term: String) {
        // Matching is a case-insensitive substring test over eight fields, and null fields never
        // match. An empty term matches every transaction, because productName always contains the
        // empty string.
        val smallTerm = term.lowercase(Locale.getDefault())
        val resultTxs = allTxs.filter { tx ->
            tx.transactionType?.lowercase(Locale.getDefault())?.contains(smallTerm) == true ||
                tx.transactionTypeDetails?.lowercase(Locale.getDefault())?.contains(smallTerm) == true ||
                    tx.narration?.lowercase(Locale.getDefault())?.contains(smallTerm) == true ||
                    tx.bankName?.lowercase(Locale.getDefault())?.contains(smallTerm) == true ||
                    tx.uniqueReference?.lowercase(Locale.getDefault())?.contains(smallTerm) == true ||
                    tx.note?.lowercase(Locale.getDefault())?.contains(smallTerm) == true ||
                        tx.productName.lowercase(Locale.getDefault()).contains(smallTerm) ||
                    tx.uniqueReferenceDetails?.lowercase(Locale.getDefault())?.contains(smallTerm) == true
        }

        showTxs(resultTxs, "searched_term$term", false, true)
    }


    /**
     * Each group gives a header row followed by that day's transactions, in order of first
     * appearance; for example, three transactions over two days yield five rows.
     */
    fun groupByDate(txs: List<Tx2>): List<DisplayedTx> {
        // dateCreated must have at least ten characters, otherwise substring throws.
        return txs.groupBy {
            // group by the date part (first ten characters) of dateCreated
            it.dateCreated.substring(0, 10)
        }.map { entry ->
            val allTxs = mutableListOf<DisplayedTx>()
            val header = DisplayedTx(null, Utils.formatRelativeDate(entry.key))
            allTxs.add(header)

            entry.value.map { tx ->
                allTxs.add(DisplayedTx(tx, null))
            }

            return@map allTxs
        }.flatten()
    }

}
