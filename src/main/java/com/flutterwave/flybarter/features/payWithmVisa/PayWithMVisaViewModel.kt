/*
 * Builds a QR merchant payment request from scanned QR data, keeps it in shared preferences and
 * sends it over the network, reporting progress through LiveData. createMVisaBody builds and
 * stores the body, then sets pinRequired or paymentReady depending on whether the first stored
 * user has a transaction PIN. submitMVisaPayment and submitTransactionPin both read that stored
 * body back, so one of them must be called after createMVisaBody. Each submit launches in
 * viewModelScope and adds the repository's LiveData as a source of mvisaResponse. On success the
 * stored body is cleared, the payment is tracked and the response is published. On failure
 * errorMessage is set, and error code "99" re-saves the body and raises cardInvalid.
 */
package com.flutterwave.flybarter.features.payWithmVisa

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.payWithmVisa.data.MvisaPayNewBody
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.pelvinex.mvisa.tlvparser.QrCodeData

import kotlinx.coroutines.launch

class PayWithMVisaViewModel(
    val app: Application
) : AndroidViewModel(app) {
    /**
     * Lazy and built from sharedPrefsRepository. That property is also lazy, so it does not matter
     * that it is declared further down.
     */
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    /**
     * Event tracker built on first use from the Mixpanel instance for the app token. In this class
     * it only records successful payments.
     */
    val mixpanelHelper by lazy {
        EventTracker(
            MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN),
            getApplication<FlyBarterApp>()
        )
    }
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }

    /**
     * Set to true before a request and back to false as soon as any non-null Resource arrives,
     * whatever its status.
     */
    val loading = MutableLiveData<Boolean>()
    val pinRequired = MutableLiveData<Boolean>()
    val paymentReady = MutableLiveData<Boolean>()
    /**
     * A mediator, so each submit can attach the repository's LiveData as a source. Its own value
     * is set only on success, and source callbacks run only while the mediator has an active
     * observer.
     */
    val mvisaResponse = MediatorLiveData<GenericResponse>()
    val errorMessage = MutableLiveData<String>()
    val cardInvalid = MutableLiveData<Boolean>()

    /**
     * Returns without touching any LiveData when createMVisaBody has stored no body. Otherwise it
     * sends the stored body as it is, with no PIN added.
     */
    fun submitMVisaPayment() {
        val mvisaBody = sharedPrefsRepository.fetchMVisaBody() ?: return
        loading.value = true
        viewModelScope.launch {
            val response = networkRepository.payMVisaMerchant(mvisaBody)
            mvisaResponse.addSource(response, Observer<Resource<GenericResponse>> {
                it?.let { response ->
                    loading.value = false
                    when (response.status) {
                        Status.SUCCESS -> {
                            response.data?.run {
                                // Clearing the stored body on success means a later call finds
                                // nothing stored and returns early instead of paying a second
                                // time.
                                sharedPrefsRepository.saveMVisaBody(null)
                                mixpanelHelper.trackMerchantPaymentQr(this, mvisaBody)
                                mvisaResponse.value = this
                            }
                        }
                        Status.ERROR -> {
                            val errorBody = Utils.parseErrorBody(response.message)
                            errorMessage.value = errorBody.message
                            // Only code "99" re-saves the body and sets cardInvalid, so the same
                            // payment can be submitted again. Every other error just shows its
                            // message.
                            if (errorBody.code == "99") {
                                sharedPrefsRepository.saveMVisaBody(mvisaBody)
                                cardInvalid.value = true
                            }
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * Fills in the body from QR fields, maps up to three additional-data slots onto it, and stores
     * it. Does nothing if qrCodeData is null. If no user data is stored, the body is built but
     * never saved and no flag is set.
     */
    fun createMVisaBody(
        amount: String?,
        additionalDataHint1: String,
        additionalDataHint2: String,
        additionalDataHint3: String,
        additionalDataValue1: String?,
        additionalDataValue2: String?,
        additionalDataValue3: String?,
        additionalDataType1: Int?,
        additionalDataType2: Int?,
        additionalDataType3: Int?,
        transactionFee: String?,
        qrCodeData: QrCodeData?,
        payment_method: String
    ) {
        qrCodeData?.run {
            // Merchant fields come from the QrCodeData receiver via run. The arguments are
            // positional, so their order must match the MvisaPayNewBody constructor.
            val mVisaBody = MvisaPayNewBody(
                amount,
                null,
                transactionFee,
                merchantName,
                countryCode,
                merchantCategoryCode,
                null,
                cityName,
                currencyCode,
                getmVisaMerchantPan(),
                null,
                payment_method,
                null
            )

            // Hints match as case-insensitive substrings, and later slots override earlier ones.
            // For example, if hints 1 and 3 both contain "terminal", terminalId ends up as value
            // 3.
            if (additionalDataHint1.toLowerCase().contains("terminal"))
                mVisaBody.terminalId = additionalDataValue1
            if (additionalDataHint2.toLowerCase().contains("terminal"))
                mVisaBody.terminalId = additionalDataValue2
            if (additionalDataHint3.toLowerCase().contains("terminal"))
                mVisaBody.terminalId = additionalDataValue3

            if (additionalDataHint1.toLowerCase().contains("purpose"))
                mVisaBody.purpose = additionalDataValue1
            if (additionalDataHint2.toLowerCase().contains("purpose"))
                mVisaBody.purpose = additionalDataValue2
            if (additionalDataHint3.toLowerCase().contains("purpose"))
                mVisaBody.purpose = additionalDataValue3

            if (additionalDataHint1.toLowerCase().contains("reference"))
                mVisaBody.referenceId = additionalDataValue1
            if (additionalDataHint2.toLowerCase().contains("reference"))
                mVisaBody.referenceId = additionalDataValue2
            if (additionalDataHint3.toLowerCase().contains("reference"))
                mVisaBody.referenceId = additionalDataValue3

            // The type checks run after all hint checks, so they win: type 1 sets referenceId,
            // type 2 sets secondaryId, and null or any other type changes nothing. For example,
            // hint1 "Reference" with type2 = 1 leaves referenceId as value 2.
            additionalDataType1?.let {
                when (it) {
                    1 -> mVisaBody.referenceId = additionalDataValue1
                    2 -> mVisaBody.secondaryId = additionalDataValue1
                }
            }
            additionalDataType2?.let {
                when (it) {
                    1 -> mVisaBody.referenceId = additionalDataValue2
                    2 -> mVisaBody.secondaryId = additionalDataValue2
                }
            }
            additionalDataType3?.let {
                when (it) {
                    1 -> mVisaBody.referenceId = additionalDataValue3
                    2 -> mVisaBody.secondaryId = additionalDataValue3
                }
            }

            // A null transactionPin on the first user, or an empty user list, sends the flow to
            // PIN entry through pinRequired. Otherwise paymentReady signals that
            // submitMVisaPayment can be called.
            sharedPrefsRepository.fetchUserData()?.let { loginUserData ->
                sharedPrefsRepository.saveMVisaBody(mVisaBody)
                if (loginUserData.user.firstOrNull()?.transactionPin == null) {
                    pinRequired.value = true
                } else {
                    paymentReady.value = true
                }
            }
        }
    }

    /**
     * Does nothing for a null pin or when no body is stored. The pin is set on the fetched body,
     * so if code "99" re-saves it, the stored body keeps the pin.
     */
    fun submitTransactionPin(pin: String?) {
        pin?.let {
            sharedPrefsRepository.fetchMVisaBody()?.let {mvisaBody->
                loading.value = true
                mvisaBody.transactionPin = pin
                viewModelScope.launch {
                    val response = networkRepository.payMVisaMerchant(mvisaBody)
                    mvisaResponse.addSource(response, Observer<Resource<GenericResponse>> {
                        it?.let { response ->
                            loading.value = false
                            when (response.status) {
                                // As in submitMVisaPayment, success here clears the stored body.
                                Status.SUCCESS -> {
                                    response.data?.run {
                                        sharedPrefsRepository.saveMVisaBody(null)
                                        mixpanelHelper.trackMerchantPaymentQr(this, mvisaBody)
                                        mvisaResponse.value = this
                                    }
                                }
                                Status.ERROR -> {
                                    val errorBody = Utils.parseErrorBody(response.message)
                                    errorMessage.value = errorBody.message
                                    if (errorBody.code == "99") {
                                        sharedPrefsRepository.saveMVisaBody(mvisaBody)
                                        cardInvalid.value = true
                                    }
                                }
                                else -> {}
                            }
                        }
                    })
                }
            }
        }
    }
}
