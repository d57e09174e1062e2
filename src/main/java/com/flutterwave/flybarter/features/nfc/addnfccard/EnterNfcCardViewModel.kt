/*
 * Submits an entered NFC card number through NetworkRepository and maps the resulting status
 * stream onto LiveData the screen observes: isLoading, successMessage with cardResponse, and
 * errorMessage. The repository's LiveData is attached to cardResponse as a mediator source, so the
 * status handling runs only while cardResponse has an active observer.
 */
package com.flutterwave.flybarter.features.nfc.addnfccard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.NfcCardNoRequestBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class EnterNfcCardViewModel(app: Application): AndroidViewModel(app) {

    /**
     * Both repositories are created on first use, and the network one is built on top of the
     * shared-preferences repository.
     */
    val sharedPrefsRepository by lazy {SharedPrefsRepository(app.applicationContext)}
    val networkRepository: NetworkRepository by lazy { NetworkRepository(sharedPrefsRepository) }

    val isLoading = MutableLiveData<Boolean>()
    val cardResponse = MediatorLiveData<GenericResponse>()
    val successMessage = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()

    /**
     * Loading is set before launching. Each call adds the repository's returned LiveData as
     * another source of cardResponse, and the lambda runs for every value that source emits.
     */
    fun onNfcCardNumberEntered(nfcCardNo: String){
        isLoading.value = true
        viewModelScope.launch {
            cardResponse.addSource(networkRepository.addNfcCard(NfcCardNoRequestBody(nfcCardNo))) {
                it?.let {
                    // Loading is cleared on any non-null emission whose status is not LOADING.
                    if (it.status != Status.LOADING) isLoading.value = false
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            // A SUCCESS with null data clears loading but posts neither a message
                            // nor a response.
                            it.data?.let {
                                successMessage.value = it.message
                                cardResponse.value = it
                            }
                        }
                        Status.ERROR -> {
                            // The status message is passed through Utils.helpers.parseErrorBody,
                            // and only the message field of its result is published.
                            errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        }
                        Status.FAILURE -> {
                            isLoading.value = false
                        }
                    }
                }
            }
        }
    }

}
