/*
 * Holds the deals list and its paging state for DealsFragment. getProductItems answers the first
 * page-1 request from the shared preferences cache; otherwise it launches a fetch in
 * viewModelScope and attaches the returned LiveData as the sole source of products. A successful
 * page 1 replaces the list, while later pages are appended to it. currentPage and totalPages
 * record progress from each response, loadNextPage reads them to request the next page or set
 * endReached, and loadingState and errorMessage report the fetch outcome.
 */
package com.flutterwave.flybarter.features.shop.deals

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.DealsProductItem
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class DealsViewModel(app: Application) : AndroidViewModel(app) {

    val app: Application = app

    /**
     * A MediatorLiveData so each fetch's LiveData can be attached as a source; its value is the
     * full list across all loaded pages.
     */
    val products = MediatorLiveData<List<DealsProductItem>>()
    private val _errorMessage = MutableLiveData<String>()
    private val _loadingState = MutableLiveData<Boolean>()
    val endReached = MutableLiveData<Boolean>()

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val loadingState: LiveData<Boolean>
        get() = _loadingState

    val sharedPrefsRepo: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    val networkRepo: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepo)
    }

    /**
     * Null means nothing has been loaded yet, which is the only state in which the cache is used.
     */
    var currentPage: Int? = null
    var totalPages: Int? = null

    /**
     * The source currently attached to products, kept so the next fetch can detach it.
     */
    private var productsSource: LiveData<*>? = null

    init {
        endReached.value = false
    }

    /**
     * Nulls count as 0: currentPage 2 with totalPages 2 gives false, and both null also gives
     * false.
     */
    private fun hasMorePages(): Boolean = (currentPage ?: 0) < (totalPages ?: 0)

    public fun getProductItems(page: Int = 1, refresh: Boolean = false) {

        if (page == 1 && !refresh) {
            val cachedProductItems = sharedPrefsRepo.fetchDealsProducts()
            // Once currentPage is set, a page-1 call without refresh skips the cache and fetches
            // page 1 from the network.
            if (cachedProductItems != null && currentPage == null) {
                currentPage = 1
                // The cache holds no page count: allow the next page until the server tells it.
                totalPages = 2
                products.value = cachedProductItems
                return
            }
        } else if (!refresh && currentPage == page) {
            return
        }

        _loadingState.value = true

        viewModelScope.launch {
            val getProducts = networkRepo.getDealProducts(page)
            // Each fetch replaces the previous fetch's LiveData as the source of products.
            productsSource?.let { products.removeSource(it) }
            productsSource = getProducts
            // The callback runs on each emission of the repository LiveData; null emissions are
            // ignored.
            products.addSource(getProducts) { products ->
                products?.let { resource ->
                    _loadingState.value = false
                    // Loading is cleared for every status. Only SUCCESS changes the list, and
                    // ERROR shows the server's message.
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // Drops a response for the page already applied; refresh bypasses this
                            // so page 1 can replace the list.
                            if (!refresh && currentPage == resource.data?.currentPage)
                                return@addSource

                            currentPage = resource.data?.currentPage
                            totalPages = resource.data?.totalPages

                            // Page 1 resets endReached so the fragment's listener resumes loading.
                            if (resource.data?.currentPage == 1) {
                                this@DealsViewModel.products.value = resource.data?.items
                                endReached.value = false
                            } else {
                                // Appends to a copy so a new list is emitted, e.g. 10 held items
                                // plus 10 from page 2 give 20.
                                val currentList = this@DealsViewModel.products.value
                                    ?: arrayListOf()
                                val list = resource.data?.items
                                this@DealsViewModel.products.value =
                                    currentList.toMutableList().apply {
                                        addAll(list ?: arrayListOf())
                                    }
                            }
                        }

                        Status.ERROR -> _errorMessage.value =
                            Utils.helpers.parseErrorBody(resource.message).message

                        else -> {
                        }
                    }
                }
            }
        }
    }

    public fun loadNextPage() {
        if (hasMorePages()) {
            // After cached page 1 with the assumed totalPages 2, this requests page 2.
            currentPage?.let { getProductItems(it + 1, false) }
        } else {
            endReached.value = true
        }
    }
}
