/*
 * Loads the user's spending limits for display. The copy cached in shared preferences is published
 * first, and the network response then replaces it once mapped. Mapping turns raw numeric strings
 * into currency-formatted text and remaining-percentage fields, or into "-1" placeholders for
 * staff users. Each mapped result is saved back to preferences, so the next call starts from it.
 * Errors go to a one-shot event.
 */
package com.flutterwave.flybarter.features.limits

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.SpendingLimitResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils

import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SpendingLimitViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Created on first use; the network repository is built on top of this same preferences
     * repository.
     */
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }

    /**
     * A MediatorLiveData so that the LiveData returned by the network call can be attached as a
     * source and remapped before it reaches observers.
     */
    val spendingLimitResponse = MediatorLiveData<SpendingLimitResponse>()
    val errorMessage = SingleLiveEvent<String>()

    /**
     * Each call publishes the cached value at once and then attaches a new network source whose
     * results overwrite it.
     */
    fun getSpendingLimit() {
        spendingLimitResponse.value = sharedPrefsRepository.fetchSpendingLimitResponse()
        viewModelScope.launch {
            val response = networkRepository.getSpendingLimits()
            spendingLimitResponse.addSource(response) {
                when (it.status) {
                    Status.SUCCESS -> it.data?.let { data ->
                        var dailyLimitPercentage = 0.0
                        var monthlyLimitPercentage = 0.0
                        var currentAmount = 0.0
                        try {
                            val dailyLimitLeft = data.dailyLeftToSpend.toDouble()
                            val monthLimitLeft = data.monthLeftToSpend.toDouble()
                            val maxDailyLimit = data.dailyLimit.toDouble()
                            val maxMonthlyLimit = data.monthlyLimit.toDouble()

                            // Fraction of the limit still left, e.g. 2500 left of 10000 gives
                            // 0.25, later shown as 25.
                            dailyLimitPercentage = (dailyLimitLeft / maxDailyLimit)
                            monthlyLimitPercentage =
                                (monthLimitLeft / maxMonthlyLimit)
                            // Amount already spent today: 10000 limit minus 2500 left gives
                            // 7500.0.
                            currentAmount =
                                maxDailyLimit - data.dailyLeftToSpend.toDouble()
                        } catch (e: Exception) {
                            // do nothing
                        }

                        // A zero limit with zero left gives 0/0 = NaN; the mapping is then
                        // skipped, so nothing is saved or emitted and the cached value stays
                        // shown.
                        if (dailyLimitPercentage.isNaN() || monthlyLimitPercentage.isNaN()) {
                            return@let
                        }

                        data.run {
                            val mappedResponse =
                                if (sharedPrefsRepository.isStaff() == true) {
                                    copy(
                                        receive = "-1",
                                        dailyLimit = "-1",
                                        monthlyLimit = "-1",
                                        dailyLeftToSpend = "-1",
                                        monthLeftToSpend = "-1",
                                        _TempDailyPercentage = 0,
                                        _TempMonthlyPercentage = 0,
                                        _TempDailyAmountUsed = "-1"
                                    )
                                } else {
                                    // Numeric fields become symbol-prefixed money text; the
                                    // percentages are rounded to whole numbers, e.g. 0.256 becomes
                                    // 26.
                                    copy(
                                        receive = receive.formatAmount(),
                                        dailyLimit = dailyLimit.formatAmount(),
                                        monthlyLimit = monthlyLimit.formatAmount(),
                                        dailyLeftToSpend = dailyLeftToSpend.formatAmount(),
                                        monthLeftToSpend = monthLeftToSpend.formatAmount(),
                                        _TempDailyPercentage = (dailyLimitPercentage * 100).roundToInt(),
                                        _TempMonthlyPercentage = (monthlyLimitPercentage * 100).roundToInt(),
                                        _TempDailyAmountUsed = currentAmount.toString().formatAmount()
                                    )
                                }

                            // Saved before emitting, so the next getSpendingLimit call shows this
                            // mapped value straight away.
                            sharedPrefsRepository.saveSpendingLimitResponse(mappedResponse)
                            spendingLimitResponse.value = mappedResponse
                        }
                    }

                    // Only the parsed message text from the error body reaches observers.
                    Status.ERROR -> errorMessage.value =
                        Utils.helpers.parseErrorBody(it.message).message

                    else -> Unit
                }
            }
        }
    }

    /**
     * Prefixes the currency symbol for the stored user's country to the formatted amount; strings
     * that don't parse as a number are returned unchanged.
     */
    private fun String.formatAmount(): String {
        toDoubleOrNull()?.let { amount ->
            val helper = Utils.helpers
            val currencyCode = helper.getCurrencyForCountry(
                sharedPrefsRepository.fetchUserData()?.country
            )
            val symbol = helper.getCurrencySymbol(currencyCode)

            return symbol + helper.formatMoney(this)
        }

        return this
    }
}
