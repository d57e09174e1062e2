/*
 * Fetches the terms document for the current user and exposes it through three LiveData fields.
 * fetchTerms reads the stored country, picks the US or general source and file name, and then, in
 * a coroutine, attaches the repository's LiveData as a source of termsContent. Each resource
 * update then drives loadingState, errorMessage or termsContent.
 */
package com.flutterwave.flybarter.features.terms

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.Content
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import kotlinx.coroutines.launch

class TermsViewModel(val app: Application) : AndroidViewModel(app) {
    val termsContent: MediatorLiveData<Content> = MediatorLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Both repositories are lazy, so referring to sharedPrefsRepository here, before its
     * declaration, only creates it on first use.
     */
    private val networkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    private val sharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }


    fun fetchTerms() {
        loadingState.value = true
        val countryCode = sharedPrefsRepository.fetchUserData()?.country
        // A missing user record or country gives null, which counts as not US, so the general
        // terms are fetched.
        val isUS = countryCode == "US"
        viewModelScope.launch {
            val terms =
                if (!isUS) networkRepository.fetchTermsFromGithub() else networkRepository.fetchUSTermsFromGithub()
            termsContent.addSource(terms) {
                it?.let {
                    // Cleared on every non-null emission except LOADING.
                    if (it.status != Status.LOADING) loadingState.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            val file =
                                "barter_t_and_c.md".takeIf { !isUS } ?: "barter_t_and_c_us.md"
                            // If the data or that file key is absent, nothing is emitted and no
                            // error is shown, although loading has already been cleared.
                            it.data?.files?.get(file)?.let { content ->
                                termsContent.value = content
                            }
                        }
                        Status.ERROR -> errorMessage.value = it.message
                        Status.FAILURE -> loadingState.value = false
                        Status.LOADING -> Unit
                    }
                }
            }
        }

    }

}
