/*
 * After a successful transaction, this ViewModel records it locally, exposes the success count for
 * a rating prompt and refreshes the stored user details. It also loads transfer tags from the
 * local cache or the network, and tags a transaction. Network calls return LiveData that is added
 * as a source to a MediatorLiveData inside viewModelScope. Sources are only observed while the
 * mediator itself has an active observer, so a screen must observe these fields for the callbacks
 * to run.
 */
package com.flutterwave.flybarter.features.success

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.TagTxBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponse
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponseData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import kotlinx.coroutines.launch

class SuccessViewModel(val app: Application) : AndroidViewModel(app) {

    private val transferTagsResult = MediatorLiveData<TransferTagsResponse>()
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    /**
     * Lazy, and built from sharedPrefsRepository, so the first use of either creates the prefs
     * repository first.
     */
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    val navigationEvents = MediatorLiveData<Unit>()

    val tagTxResult = MediatorLiveData<GenericResponse>()

    val transferTags: MediatorLiveData<TransferTagsResponse>
        get() = transferTagsResult

    /**
     * Piggybacks on navigationEvents as the mediator. The observer never sets
     * navigationEvents.value, so the user-details save only happens while something observes
     * navigationEvents.
     */
    private fun fetchMe() {
        viewModelScope.launch {
            val data = networkRepository.me()
            navigationEvents.addSource(data, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        // The non-null assertion assumes that a SUCCESS result always carries
                        // data.
                        sharedPrefsRepository.saveUserDetails(it.data!!)
                    }
                    Status.ERROR -> {
                        it.code
                    }
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * The transaction is recorded before the count is read, so the count comes after this
     * transaction is stored. The count is published only when hasUserRated() returns exactly
     * false.
     */
    fun handleSuccess() {
        sharedPrefsRepository.onSuccessfulTransaction()
        if (sharedPrefsRepository.hasUserRated() == false) {
            successTxCount.value = sharedPrefsRepository.fetchSuccessTxCount()
        }
        fetchMe()
    }


    /**
     * Declared after handleSuccess but still set at construction, so it exists before any method
     * call.
     */
    val successTxCount: MutableLiveData<Int> = MediatorLiveData()

    /**
     * Each call adds a new network source. GenericResponseObserver never sets tagTxResult.value,
     * so observers of tagTxResult get no value from this call.
     */
    fun onTagSelected(tag: TransferTagsResponseData, ref: String) {
        viewModelScope.launch {
            val tagSource = networkRepository.tagTx(TagTxBody(ref, tag.id))
            tagTxResult.addSource(tagSource, GenericResponseObserver)
        }
    }

    // Uses the cached tags when there are any, otherwise requests them for the transfer
    fun loadTransferTags(currentTransferId: String?) {
        val tags = sharedPrefsRepository.fetchTransferTags()
        // Cases: a non-empty cache emits at once with empty strings and the given id. An empty
        // cache with an id fetches. An empty cache with a null id emits nothing.
        tags?.let {
            if (it.isNotEmpty()) {
                // The cached list is wrapped with empty strings for the first two fields, and the
                // current transfer id goes in the reference slot.
                val data = TransferTagsResponse("", "", currentTransferId, it)
                transferTagsResult.value = data
                return
            }
            currentTransferId?.let {
                makeFetchTagsRequest(it)
                return
            }
            return
        }
        // Reached only when the cache returns null, and then it fetches when an id is present.
        currentTransferId?.let {
            makeFetchTagsRequest(it)
        }

    }

    /**
     * Each call adds another source to transferTagsResult. Only SUCCESS with non-null data is
     * acted on, and other statuses are ignored.
     */
    fun makeFetchTagsRequest(currentTransferId: String) {
        viewModelScope.launch {
            var tagsSource = networkRepository.fetchTransferTags()
            transferTagsResult.addSource(tagsSource, Observer {
                when (it?.status) {
                    (Status.SUCCESS) -> {
                        it?.data?.let {
                            // Caches the list before emitting, so the next loadTransferTags can
                            // skip the network.
                            sharedPrefsRepository.saveTransferTags(it.data)
                            // Stamps the response with the transfer id it was requested for before
                            // publishing it.
                            it.reference = currentTransferId
                            transferTagsResult.value = it
                        }
                        return@Observer
                    }
                    else -> {}
                }
            })
        }
    }

}
