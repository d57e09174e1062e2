/*
 * Checks a typed amount against minimum and maximum limits, and for hard-coded ranges against the
 * USD wallet balance, then posts an error message or null through amountError. Limits come from
 * the network list filtered by validationType, or are injected through applyRange, which detaches
 * the network source. loadRanges runs once at construction, and validateAmount does nothing until
 * ranges holds a value. Passing null to applyRange switches back to type "SM", reloads, and then
 * checks the last parsed amount again with the last withdrawal flag.
 */
package com.flutterwave.flybarter.injection2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.NG_USER_USD_DOM_TRANSFER_RANGE
import com.flutterwave.flybarter.data.model.responses.ValidAmountsResponseRange
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * validationType comes from Factory at creation and is later overwritten by applyRange, which is
 * why it is a var.
 */
class AmountValidationViewModel @AssistedInject constructor(
  private val networkRepo: NetworkRepository,
  private val sharedPrefsRepository: SharedPrefsRepository,
  @Assisted private var validationType: String
) : ViewModel() {

  @AssistedFactory
  interface Factory {
    fun create(validationType: String): AmountValidationViewModel
  }

  val loading = SingleLiveEvent<Boolean>()

  /**
   * Holds the one range being enforced; while it is null, validateAmount checks nothing.
   */
  val ranges: MediatorLiveData<ValidAmountsResponseRange?> = MediatorLiveData<ValidAmountsResponseRange?>()

  val amountError = MutableLiveData<String?>()
  val maxAmountHint = MutableLiveData<String?>()

  private var rangeJob: Job? = null
  private var rangeSource: LiveData<*>? = null
  /**
   * Last parsed amount as a Double string, such as "1500.0", which is checked again after a
   * reload.
   */
  private var numericAmount: String? = null
  private var isWithdrawal = false

  init {
    loadRanges()
  }

  /**
   * Returns before touching loading or ranges when no user or country is stored, so onComplete
   * never runs in that case.
   */
  fun loadRanges(onComplete: () -> Unit = {}) {
    //pull ranges for user's country
    val countryCode = sharedPrefsRepository.fetchUserData()?.country ?: return
    loading.value = true
    rangeJob = viewModelScope.launch {
      // Each emission, whatever its status, clears loading; only SUCCESS updates ranges and the
      // hint, and only then is onComplete called.
      ranges.addSource(networkRepo.fetchValidAmountValues(countryCode).also { rangeSource = it }) { resource ->
        loading.value = false
        when (resource.status){
          Status.SUCCESS -> {
            //get single type from list
            ranges.value = resource.data?.ranges?.firstOrNull { it.type == validationType }

            //update hints
            ranges.value?.maximumAmount?.let { maxAmount ->
              val currencySymbol = if (listOf("CF", "CC").contains(validationType)) "$"
              else sharedPrefsRepository.fetchUserData().run { Utils.helpers.getCurrencySymbol(Utils.helpers.getCurrencyForCountry(this?.country)) }
              maxAmountHint.value = if(sharedPrefsRepository.isStaff() != true) "$currencySymbol${Utils.helpers.formatMoney(maxAmount)}" else null
            }

            onComplete.invoke()
          }
          else -> {}
        }
      }
    }
  }

  fun applyRange(customRanges: ValidAmountsResponseRange?){
    //special ranges passed in
    if (customRanges != null){
      // Cancelling the job and removing the source stop a pending network result from overwriting
      // the custom ranges.
      rangeJob?.cancel()
      rangeSource?.let { ranges.removeSource(it) }
      loading.value = false
      // With this type, validateAmount uses a dollar symbol and checks the balance of the USD
      // wallet.
      validationType = "VALIDATION_TYPE_HARD_CODED"
      ranges.value = customRanges
    }else{
      validationType = "SM"
      ranges.value = customRanges
      amountError.value = null
      // Ranges stay null until the reload succeeds, so the stored amount is checked again only
      // from onComplete.
      loadRanges { numericAmount?.also { validateAmount(it, isWithdrawal) } }
    }
  }

  fun validateAmount(amount: String, isWithdrawal: Boolean = false){
    this.isWithdrawal = isWithdrawal
    val isHardCoded = validationType == "VALIDATION_TYPE_HARD_CODED"
    val currencySymbol = if (isHardCoded || validationType in listOf("CF", "CC")) "$"
    else sharedPrefsRepository.fetchUserData()?.country.run { Utils.helpers.getCurrencySymbol(Utils.helpers.getCurrencyForCountry(this)) }
    // With no ranges loaded, amountError is left unchanged; an amount that fails to parse clears
    // it.
    ranges.value?.also { validRanges ->
      Utils.helpers.removeGroupingSeparators(amount).toDoubleOrNull()?.also { validNumericAmount ->
        numericAmount = validNumericAmount.toString() //preformat
        val wallet: Wallet? = if (validationType == "VALIDATION_TYPE_HARD_CODED") sharedPrefsRepository.fetchWallets()?.firstOrNull { it.shortName == "USD" }
                              else sharedPrefsRepository.fetchSelectedWallet()
        val walletString = "${Utils.helpers.getCurrencySymbol(wallet?.shortName)}${Utils.helpers.formatMoney(wallet?.availableBalance)}"
        val userIsStaff = sharedPrefsRepository.isStaff() == true
        val isDomiciliaryTransfer = validRanges != NG_USER_USD_DOM_TRANSFER_RANGE
        // The checks run in order and the first failing one sets the message. Example: with the
        // hard-coded type, a minimum of 10 and a balance of "5" give the minimum-over-balance
        // message, while a balance of "0" gives the no-funds message.
        amountError.value =
          //is funding min amount valid
          if (isHardCoded && wallet != null && (wallet.availableBalance?.toDoubleOrNull() ?: Double.MAX_VALUE) < validRanges.minimumAmount.toDouble()){
            if ((wallet.availableBalance?.toDoubleOrNull() ?: 0.0) == 0.0) "You don't have any funds in your ${wallet.shortName} balance yet."
            else "The minimum amount ($currencySymbol${Utils.helpers.formatMoney(validRanges.minimumAmount)}) is more than your available balance${if (walletString.isNotBlank()) " ($walletString)." else "."}"
          //is funding max amount valid
          }else if (isHardCoded && wallet != null && (wallet.availableBalance?.toDoubleOrNull() ?: Double.MAX_VALUE) < validNumericAmount){
            if ((wallet.availableBalance?.toDoubleOrNull() ?: 0.0) == 0.0) "You don't have any funds in your ${wallet.shortName} balance yet."
            else "Amount is more than your available balance${if (walletString.isNotBlank()) " ($walletString)." else "."}"
          //is max amount valid
          }else if ((validRanges.maximumAmount.toDouble() < validNumericAmount) && (!userIsStaff || !isDomiciliaryTransfer || isWithdrawal)){
            if (!isWithdrawal) "Amount can't be more than $currencySymbol${Utils.helpers.formatMoney(validRanges.maximumAmount)}."
            else "You can only withdraw a maximum of $currencySymbol${Utils.helpers.formatMoney(validRanges.maximumAmount)} daily"
          }
          //is min amount valid
          else if (validRanges.minimumAmount.toDouble() > validNumericAmount) "Amount can't be less than $currencySymbol${Utils.helpers.formatMoney(validRanges.minimumAmount)}."
          //amount is valid
          else null
      } ?: { amountError.value = null }.invoke()
    }
  }
}
