/*
 * Prepares the data for the invitation confirmation screen. It reads the stored recipient and the
 * user's default currency from shared preferences. It then asks the network for a rate conversion
 * of a fixed "25" NGN into that currency. The results go out as a recipient number, a loading
 * flag, a formatted bonus string and an error toast message. Both repositories are created lazily
 * on first use, and start() drives the whole flow.
 */
package com.flutterwave.flybarter.features.proceed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class ProceedViewModel(app: Application) : AndroidViewModel(app) {
    val recipient = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val bonus = MediatorLiveData<String>()
    /**
     * Declared as MutableLiveData but backed by a MediatorLiveData instance.
     */
    val toast: MutableLiveData<String> = MediatorLiveData<String>()

    /**
     * Delegates lazy initialization to SharedPrefsInitializer, so the repository is built only on
     * first access.
     */
    val sharedPrefsRepository by lazy(SharedPrefsInitializer(app))
    val networkRepository: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    fun start() {
        val tempPerson = sharedPrefsRepository.fetchTempPersonForSendOrReceiveMoney()
        // Holds the stored person's mobile number, or null when no temporary person is stored.
        recipient.value = tempPerson?.mobileNumber

        val fundingCurrency = sharedPrefsRepository.fetchUserDefaultCurrency()

        // Set before the coroutine starts and cleared only when the conversion source delivers a
        // non-null resource.
        loading.value = true
        viewModelScope.launch {
            val ratesConvert = networkRepository.ratesConvert(RateConvertBody("NGN", fundingCurrency, "25"))
            // MediatorLiveData observes its sources only while it has an active observer. Loading,
            // bonus and toast updates from this request therefore depend on something observing
            // bonus.
            bonus.addSource(ratesConvert) {
                it?.let { resource ->
                    loading.value = false
                    // On SUCCESS with data, the bonus becomes currency symbol plus formatted
                    // toAmount. On ERROR, the parsed error body's message goes to toast. Any other
                    // status changes nothing further.
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let { conversion ->
                                bonus.value = "${Utils.helpers.getCurrencySymbol(conversion.toCurrencyName)}${Utils.helpers.formatMoney(conversion.toAmount)}"
                            }
                        }


                        Status.ERROR -> toast.value = Utils.helpers.parseErrorBody(resource.message).message
                        else -> {
                        } // no ops
                    }
                }
            }
        }

    }

    /**
     * A function object that satisfies lazy's initializer type. It uses the application context,
     * so the repository is not tied to any activity.
     */
    private class SharedPrefsInitializer(private val app: Application) : () -> SharedPrefsRepository {
        override fun invoke(): SharedPrefsRepository {
            return SharedPrefsRepository(app.applicationContext)
        }
    }
}
