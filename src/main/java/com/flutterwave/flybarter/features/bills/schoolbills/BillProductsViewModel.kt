/*
 * Keeps the featured bill products read from shared preferences and offers a searchable view of
 * them. loadFeaturedProducts, which reloadProducts also calls, fills allProducts and
 * filteredProducts. filterProducts then narrows filteredProducts from allProducts, so a search
 * finds nothing until a load has run. emptyState tracks whether the shown list is empty, and
 * selectBillProduct saves the chosen product to preferences before it publishes it.
 */
package com.flutterwave.flybarter.features.bills.schoolbills

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import java.util.Locale

class BillProductsViewModel(app: Application) : AndroidViewModel(app) {

    private val sharedPrefsLazy = lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    fun getSharedPrefsRepository(): SharedPrefsRepository {
        return sharedPrefsLazy.value
    }

    val filteredProducts = MediatorLiveData<List<BillProduct>>()
    /**
     * Every search starts from this unfiltered list, which stays empty until loadFeaturedProducts
     * gets a non-null result.
     */
    private var allProducts: List<BillProduct> = emptyList()
    val emptyState = MutableLiveData<Boolean>()
    val selectedProduct = MutableLiveData<BillProduct>()

    fun filterProducts(query: String) {
        if (query.isNotEmpty()) {
            val filteredBillProducts = ArrayList<BillProduct>()
            for (item in allProducts) {
                // Only the name is lowercased, using the default locale, before the substring
                // check, and the query is used as passed. For example, the query "fee" matches the
                // name "School Fees" because that name becomes "school fees".
                if (item.name.lowercase(Locale.getDefault()).contains(query)) {
                    filteredBillProducts.add(item)
                }
            }
            filteredProducts.value = filteredBillProducts
            emptyState.value = filteredBillProducts.isEmpty()
        } else {
            // An empty query restores the full list and sets emptyState to false, even when
            // allProducts itself is empty.
            filteredProducts.value = allProducts
            emptyState.value = false
        }
    }

    fun loadFeaturedProducts() {
        val all = getSharedPrefsRepository().fetchFeaturedBillProducts()
        // A null result from preferences leaves both lists and emptyState unchanged. Null entries
        // are dropped, only groups whose id is 4 are kept, and their products are joined into one
        // list.
        all?.let {
            // Filter the list to only include objects with id 4
            val filtered = it.filterNotNull().filter { item -> item.id == 4 }
            // Extract products and flatten the list
            val allProducts = filtered
                .flatMap { item -> item.products }
            filteredProducts.value = allProducts
            this.allProducts = allProducts
            emptyState.value = allProducts.isEmpty()
        }
    }

    fun selectBillProduct(billProduct: BillProduct) {
        getSharedPrefsRepository().saveTempBillProduct(billProduct)
        selectedProduct.value = billProduct
    }

    fun reloadProducts() {
        loadFeaturedProducts()
    }
}
