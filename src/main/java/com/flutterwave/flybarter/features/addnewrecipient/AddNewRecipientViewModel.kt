/*
 * Turns a saved contact into a People value by calling the referral resolve endpoint with its
 * phone number. resolvePhoneNumber raises the loading flag, launches a coroutine in
 * viewModelScope, and attaches the repository's LiveData as a source of loadingLiveData. The first
 * non-null result clears the flag and publishes a People whose currentlyOnBarter reflects the
 * status. Both repositories are created lazily.
 */
package com.flutterwave.flybarter.features.addnewrecipient

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.ReferralResolveRequest
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import kotlinx.coroutines.launch

class AddNewRecipientViewModel(val app: Application) : AndroidViewModel(app) {

    val peopleLiveData = MutableLiveData<People?>()
    val loadingLiveData = MediatorLiveData<Boolean?>()

    /**
     * Building the network repository reads sharedPrefsRepository, so the first access to
     * networkRepository creates both.
     */
    private val networkRepositoryLazy    = lazy { NetworkRepository(sharedPrefsRepository) }
    private val sharedPrefsRepositoryLazy = lazy { SharedPrefsRepository(app) }

    val networkRepository
        get() = networkRepositoryLazy.value
    val sharedPrefsRepository
        get() = sharedPrefsRepositoryLazy.value

    /**
     * Resolves [phone] through the referral resolve endpoint and posts the
     * resulting person to [peopleLiveData], flagged by whether the lookup succeeded.
     */
    fun resolvePhoneNumber(name: String, phone: String, country: String, picture: String?) {
        // Set synchronously before the coroutine starts, so the activity's observer shows the
        // dialog at once.
        loadingLiveData.value = true

        viewModelScope.launch {
            val resolveData = networkRepository.referralResolve(ReferralResolveRequest(phone))
            // MediatorLiveData forwards source values only while it has an active observer, which
            // the activity provides.
            loadingLiveData.addSource(resolveData) {
                // Null emissions are skipped and leave the loader showing.
                it ?: return@addSource
                // Cleared for any non-null value, including statuses other than SUCCESS and ERROR,
                // which publish no People.
                loadingLiveData.value = false
                when(it.status){
                    Status.SUCCESS -> {
                        // SUCCESS and ERROR build the same People apart from currentlyOnBarter, so
                        // the activity finishes with a result either way; the third argument is
                        // always "".
                        peopleLiveData.value = People(
                            picture,
                            name,
                            "",
                            phone,
                            country,
                            currentlyOnBarter = true
                        )
                    }
                    Status.ERROR -> {
                        peopleLiveData.value = People(
                            picture,
                            name,
                            "",
                            phone,
                            country,
                            currentlyOnBarter = false
                        )
                    }
                    else -> {}
                }

            }
        }

    }
}
