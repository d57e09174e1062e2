/*
 * Holds checkout state as LiveData that CheckoutActivity observes, and runs the cart payment.
 * Calls come in order: setCart stores the cart, submitDeliveryAddress checks and stores the
 * address and then signals whether a PIN must be created or entered, and payWithPin copies the PIN
 * and prices onto the cart and sends it. The network result is mapped onto successMessage or
 * errorMessage.
 */
package com.flutterwave.flybarter.features.shop.checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class CheckoutViewModel(app: Application) : AndroidViewModel(app) {

    val sharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    val networkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    val cart = MutableLiveData<CartResponse>()

    val errorMessage = MutableLiveData<String>()
    val pinCreationRequired = SingleLiveEvent<Boolean>()
    val pinEntryRequired = SingleLiveEvent<Boolean>()
    /**
     * MediatorLiveData lets the LiveData returned by the network call be attached as a source, so
     * its results can be mapped here.
     */
    val successMessage = MediatorLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Only submitDeliveryAddress sets this and payWithPin reads it, so payWithPin must come after
     * a valid address has been submitted.
     */
    lateinit var address: String

    fun setCart(cartResponse: CartResponse) {
        cart.value = cartResponse
    }

    fun submitDeliveryAddress(address: String?) {
        // Null and empty input are rejected. Surrounding spaces are not removed here, because the
        // activity trims before calling.
        if (address.isNullOrEmpty()) {
            errorMessage.value = "Address can't be empty"
        } else {
            this.address = address

            // Users without a transaction PIN must create one before paying
            sharedPrefsRepository.fetchUserData()?.let {
                // The choice rests on the first stored user's transactionPin. If fetchUserData
                // returns null, neither event fires and checkout goes no further.
                if (it.user.firstOrNull()?.transactionPin == null) {
                    pinCreationRequired.value = true
                } else {
                    pinEntryRequired.value = true
                }
            }
        }
    }

    fun payWithPin(pin: String) {
        // Without a cart nothing happens, and the loading flag is never set.
        cart.value?.let {
            it.transactionPin = pin
            // The payment fields are written onto the same CartResponse held in cart. For a 5000
            // subtotal and 500 delivery, totalAmountPaid becomes 5000 and deliveryCost becomes
            // 500.
            it.totalAmountPaid = it.subTotalPrice
            it.deliveryCost = it.deliveryPrice
            it.address = address
            loading.value = true
            viewModelScope.launch {
                val source = networkRepository.payForShoppingCartProducts(it)
                // Each emission hides the dialog and then maps its status: SUCCESS gives the body
                // message, ERROR gives a parsed error body, FAILURE gives the raw message, and any
                // other status is ignored.
                successMessage.addSource(source) { data ->
                    loading.value = false
                    when (data?.status) {
                        Status.SUCCESS -> successMessage.value = data.data?.message
                        Status.ERROR -> errorMessage.value =
                            Utils.helpers.parseErrorBody(data.message).message
                        Status.FAILURE -> errorMessage.value = data.message
                        else -> {}
                    }
                }
            }
        }
    }
}
