/*
 * Holds the welcome screen's UI state as LiveData and builds the list of funding methods from the
 * stored currency and the user's country. fundWallet saves the chosen method in shared preferences
 * before emitting the amount. That way the method is stored when setPaymentRef later reads it into
 * the triple's third slot. initialize must be called for the currency label and the method list to
 * be filled.
 */
package com.flutterwave.flybarter.features.welcome

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.features.rave.data.RaveEntity
import com.flutterwave.flybarter.utilities.Utils

class WelcomeViewModel(
    val app: Application
) : AndroidViewModel(app) {

    val currencyLiveData = MutableLiveData<String>()
    val fundMethodsLiveData = MutableLiveData<List<RaveEntity>>()
    val amountLiveData = MutableLiveData<Double>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<String>()
    val paymentCompletedLiveData = MutableLiveData<Boolean>()
    /**
     * The triple is the request code, three reference strings, and the fund method.
     */
    val paymentRefLiveData = MediatorLiveData<Triple<Int, List<String>, String?>?>()

    val sharedPrefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    private fun loadFundMethods() {
        // When no currency is stored, the label is left unset and the currency checks below all
        // fail.
        val currency = sharedPrefsRepository.fetchUserDefaultCurrency()

        if (currency != null) {
            currencyLiveData.value = Utils.helpers.getCurrencySymbol(currency)
        }

        val user = sharedPrefsRepository.fetchUserData()
        val userCountry = user?.country

        val debitCardMethod = RaveEntity(
            0,
            false,
            "Fund with your Debit Card",
            null
        )

        // Debit card is always first. For example, "NGN" gives debit card then bank account, and a
        // null currency gives debit card alone unless the country is "UG".
        val methods = mutableListOf<RaveEntity>(debitCardMethod)


            // The NGN, GHS and KES checks are case-sensitive exact matches, unlike the USD check.
            if (currency == "NGN") {
                methods.add(RaveEntity(
                    0,
                    false,
                    "Fund with your Bank Account",
                    null
                ))
            }

            if (currency == "GHS") {
                methods.add(RaveEntity(
                    0,
                    false,
                    "Fund with your Mobile Money",
                    null
                ))
            }

            if (currency == "KES") {
                methods.add(RaveEntity(
                    0,
                    false,
                    "Fund with your Mpesa",
                    null
                ))
            }

            // Both sides ignore case, so "usd" with country "us" also gets ACH. A null currency or
            // country compares false.
            if (currency.equals("USD", true) && userCountry.equals("US", true)) {
                methods.add(RaveEntity(
                    0,
                    false,
                    "Fund with your Bank Account(ACH)",
                    null
                ))
            }

                // This depends only on the country, so a Ugandan user gets this option whatever
                // their currency is.
                if (userCountry == "UG") {
    methods.add(
                RaveEntity(
                    0,
                    false,
                    "Fund with your Uganda Mobile Money",
                    null
                )
            )
        }

        fundMethodsLiveData.value = methods
    }

    fun fundWallet(amount: Double, fundMethod: String) {
       // This is saved before the amount is emitted, because emitting the amount starts the
       // funding that later reads the method back.
       sharedPrefsRepository.saveTempFundMethod(fundMethod)
        amountLiveData.value = amount

    }

    fun markPaymentCompleted(){
        paymentCompletedLiveData.value = true
    }

    fun initialize(){
        loadFundMethods()
    }

    /**
     * A null pair falls back to the stored temp reference. If none is stored, paymentRefLiveData
     * keeps its previous value.
     */
    fun setPaymentRef(data: Pair<Int, List<String>>?) {
        data?.let {
            paymentRefLiveData.value = Triple(data.first, data.second, sharedPrefsRepository.fetchTempFundMethod())

        } ?: run {
            sharedPrefsRepository.fetchTempPaymentRef()?.let {
                paymentRefLiveData.value = Triple(it.first, it.second, sharedPrefsRepository.fetchTempFundMethod())
            }
        }
    }
}
