/*
 * Keeps the transaction filter state: a from/to date pair held as timestamp strings and a set of
 * selected product types. Date setters and selection toggles only change private fields; nothing
 * is published until applyFilters copies them into one TxFilterTerms value on filterTerms, so the
 * setters must run before that call. Product types are read from the shared-preferences cache
 * first, and the network is used only on a cache miss. The network LiveData is observed through
 * productTypes, which also drives loading and errorMessage.
 */
package com.flutterwave.flybarter.features.transactions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.ProductType
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch
import dates.Dates
import dates.days
import dates.months
import dates.startOfDay
import dates.toString
import dates.weeks
import com.google.gson.annotations.SerializedName

class TransactionsViewModel(app: Application) : AndroidViewModel(app) {
    val sharedPrefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }
    val networkRepository: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    /**
     * Both bounds are null until a setter runs, and setDateRangeOrReset(false) clears them again.
     */
    private var fromDate: String? = null
    private var toDate: String? = null
    val filterTerms = MediatorLiveData<TxFilterTerms>()
    private val selectedProductTypes = mutableSetOf<ProductType>()
    val productTypes = MediatorLiveData<List<ProductType>>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Expects two day strings joined by "To", such as "start To end". That gives fromDate
     * "startT00:00:00.000Z" and toDate "endT23:59:59.000Z", so both whole days are covered. An
     * empty string leaves the previous bounds untouched. The input must contain "To", because
     * index 1 is read without a check.
     */
    fun setDateRange(dateRange: String) {
        if (dateRange.isNotEmpty()) {
            val dateRanges = dateRange.split("To")
            fromDate = "${dateRanges[0].trim()}T00:00:00.000Z"
            toDate = "${dateRanges[1].trim()}T23:59:59.000Z"
        }
    }

    /**
     * A non-null cached list is published at once with no loading state. Otherwise the list comes
     * from the LiveData that the network call returns.
     */
    fun fetchProductTypes() {
        val allProducts = sharedPrefsRepository.fetchAllProductType()
        if (allProducts != null) {
            productTypes.value = allProducts
        } else {
            loading.value = true
            viewModelScope.launch {
                val resource = networkRepository.fetchAllProducts()
                // Every emission clears loading first, so LOADING and FAILURE both end with the
                // spinner off. Only ERROR reports text, by parsing the message body.
                productTypes.addSource(resource) {
                    loading.value = false
                    it?.let {
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let { allProducts -> productTypes.value = allProducts }
                            }
                            Status.FAILURE -> loading.value = false
                            Status.ERROR -> errorMessage.value = Utils.helpers.parseErrorBody(it.message).message

                            Status.LOADING -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Ids are narrowed to Int in the set's iteration order, which is insertion order for
     * mutableSetOf. Setting the value notifies observers even when the terms match the last ones.
     */
    fun applyFilters() {
        val filters = arrayListOf<Int>()
        selectedProductTypes.forEach { filters.add(it.id.toInt()) }

        filterTerms.value = TxFilterTerms(fromDate, toDate, filters)
    }

    /**
     * Selecting twice keeps one entry, and removing an unselected type changes nothing.
     */
    fun setProductTypeSelected(productType: ProductType, selected: Boolean) {
        when (selected) {
            true -> {
                selectedProductTypes.add(productType)
            }
            else -> {
                selectedProductTypes.remove(productType)
            }
        }
    }

    fun setDefaultDateRange() {
        // The start date is normalised before both ends are formatted with the same pattern
        val startDate = 1.months.ago.startOfDay()
        fromDate = startDate.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        toDate = Dates.now().toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    /**
     * With true, this matches setDefaultDateRange. With false, the next applyFilters sends null
     * dates.
     */
    fun setDateRangeOrReset(resetDate: Boolean) {
        if (resetDate) {
            val startDate = 1.months.ago.startOfDay()
            fromDate = startDate.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            toDate = Dates.now().toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        } else {
            fromDate = null
            toDate = null
        }
    }

    fun setLast30DaysRange() {
        val startDate = 30.days.ago.startOfDay()
        fromDate = startDate.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        toDate = Dates.now().toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    fun setLast52WeeksRange() {
        val startDate = 52.weeks.ago.startOfDay()
        fromDate = startDate.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        toDate = Dates.now().toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    /**
     * The SerializedName keys set the field names used when Gson serialises the terms.
     */
    data class TxFilterTerms(
        @SerializedName("FromDate") val fromDate: String?,
        @SerializedName("ToDate") val toDate: String?,
        @SerializedName("Filters") val filters: ArrayList<Int>
    )
}
