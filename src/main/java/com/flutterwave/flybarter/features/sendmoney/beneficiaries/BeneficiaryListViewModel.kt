/*
 * Holds the list state for the beneficiary picker: it reads temporary beneficiaries from shared
 * preferences, filters them by name, saves a chosen one and deletes one through the network
 * repository. Results reach the fragment only through the LiveData fields it observes. Filtering
 * and fetching set values synchronously on the calling thread, while deletion sets loading at once
 * and reports later through deleteResult and message.
 */
package com.flutterwave.flybarter.features.sendmoney.beneficiaries

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import kotlinx.coroutines.launch

class BeneficiaryListViewModel(val app: Application) : AndroidViewModel(app) {

    val beneficiariesLiveData = MediatorLiveData<List<Beneficiary>>()
    /**
     * Emits (beneficiary, adapter position, success) for each finished delete, fed by the network
     * LiveData that deleteBeneficiary adds as a source.
     */
    val deleteResult = MediatorLiveData<Triple<Beneficiary, Int, Boolean>>()
    val selectedBeneficiary = MutableLiveData<Beneficiary>()
    val emptyState = MutableLiveData<Boolean>()
    val deletePosition = MutableLiveData<Int>()
    val message = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    val sharedPrefs: SharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository: NetworkRepository by lazy { NetworkRepository(sharedPrefs) }

    /**
     * Holds the last list read or written: the temporary list after a fetch, or one country's
     * remaining beneficiaries after a delete.
     */
    var beneficiaries = listOf<Beneficiary>()

    fun filterBeneficiaries(query: String) {
        // Rereads storage on every call, which first publishes the unfiltered list before the
        // result below replaces it.
        val list = fetchBeneficiaries()
        when (query.count() > 0) {
            true -> {
                // The match ignores case only when the query is already lowercase: query "of"
                // keeps a beneficiary named "KOFI" because the name becomes "kofi", but query "Of"
                // would match nothing.
                var benes = list.filter { it.name.toLowerCase().contains(query) }
                benes.let {
                    beneficiariesLiveData.value = benes
                    emptyState.value = benes.isEmpty()
                }
            }
            false -> {
                beneficiariesLiveData.value = list
                // An empty query reports a non-empty state even when storage holds no
                // beneficiaries.
                emptyState.value = false
            }
        }
    }

    fun fetchBeneficiaries(): List<Beneficiary> {
        // A null from storage becomes an empty list, so callers never receive null.
        beneficiaries = sharedPrefs.fetchTempBeneficiaries() ?: listOf()
        beneficiariesLiveData.value = beneficiaries
        return beneficiaries
    }

    fun selectBeneficiary(beneficiary: Beneficiary) {
        // Only saves the choice to shared preferences.
        sharedPrefs.saveTempBeneficiary(beneficiary)
    }


    fun deleteBeneficiary(beneficiary: Beneficiary, position: Int) {
        // Set before the coroutine starts, so the fragment shows its loading dialog immediately.
        loading.value = true
        viewModelScope.launch {
            val result = networkRepository.deleteBeneficiary(beneficiary.id)
            deleteResult.addSource(result, Observer {
                // Every non-null emission clears loading, including statuses other than success
                // and error.
                it?.let {
                    loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            // Stored beneficiaries are grouped by country. The deleted id is
                            // removed from that country's list and the rest is saved back. If the
                            // country has no entry, no deleteResult is emitted and only the
                            // message is set.
                            sharedPrefs.fetchAllBeneficiaries()[beneficiary.country]?.let { list ->
                                beneficiaries = list.filter { bene ->
                                    bene.id != beneficiary.id
                                }
                                sharedPrefs.saveBeneficiaries(beneficiary.country,beneficiaries)
                                deleteResult.value = Triple(beneficiary, position, true)
                            }
                            message.value = it.data?.message
                        }
                        Status.ERROR -> {
                            // A failure still emits a result, so the fragment hands the row back
                            // to its adapter.
                            deleteResult.value = Triple(beneficiary, position, false)
                            message.value = it.data?.message
                        }
                        else -> {}
                    }
                }
            })
        }
    }
}
