/*
 * Holds the shopping-bag state for a screen: a cart response is split so that items flagged 2 go
 * to cartLiveData as the bag, and items flagged 1, 4 or 5 go to groupedCartItems as lists sharing
 * a delivery batch id. onCartResponse seeds both from a passed response and then asks the network
 * repository for a fresh cart, whose emissions run through the same split. Quantity changes are
 * applied to the held items at once and sent to the repository in a coroutine whose result is not
 * read. Errors go out through errorMessage, while isLoading or isRefreshing track the pending
 * request.
 */
package com.flutterwave.flybarter.features.shop.shoppingbag

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.model.responses.CartItem
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class CreateCardViewModel(app: Application): AndroidViewModel(app) {

    val prefsRepository by lazy { SharedPrefsRepository(app.applicationContext)  }
    val networkRepository by lazy { NetworkRepository(prefsRepository) }
    /**
     * Only ever set through updateBagItems, so its data holds just flag-2 items; updateQuantity
     * and emitCart read it as the current bag.
     */
    val cartLiveData = MediatorLiveData<CartResponse>()
    val groupedCartItems = MediatorLiveData<List<List<CartItem>>>()
    val cartEvent = SingleLiveEvent<CartResponse>()
    val errorMessage = SingleLiveEvent<String>()
    /**
     * isLoading marks a first load or a removal; isRefreshing marks a reload while a cart is
     * already held, as chosen in fetchFreshCart.
     */
    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    /**
     * The repository LiveData currently feeding cartLiveData in fetchFreshCart, kept so it can be
     * detached on the next call.
     */
    private var cartSource: LiveData<*>? = null

    private fun addToCart(merchantProductId: String, quantity: String) {
        viewModelScope.launch {
            networkRepository.addToBag(
                AddToBagRequestBody(
                    merchantProductId = merchantProductId,
                    quantityPurchased = quantity
                )
            )
        }
    }

    private fun fetchFreshCart() {
        // A cart already held means a reload, so the refresh indicator is used; onCartResponse
        // with a non-null response fills cartLiveData first and so lands here.
        if (cartLiveData.value != null) {
            isRefreshing.value = true
        } else {
            isLoading.value = true
        }
        viewModelScope.launch {
            // Each call replaces the previous cart source on cartLiveData, so only the latest
            // one delivers.
            val source = networkRepository.getCart()
            // Detach the previous source first; MediatorLiveData throws if the same LiveData is
            // added again with a different observer.
            cartSource?.let { cartLiveData.removeSource(it) }
            cartSource = source
            cartLiveData.addSource(source) {
                // Both flags clear on every emission, before its status is read, so a LOADING
                // emission also ends the indicator.
                isRefreshing.setValue(false)
                isLoading.setValue(false)
                it?.let { cartResponse ->
                    when (cartResponse.status) {
                        Status.SUCCESS -> {
                            cartResponse.data?.let {
                                // Success refreshes both the bag and the grouped delivery lists.
                                updateGroupedItems(it)
                            }
                        }
                        Status.ERROR -> errorMessage.value =
                            Utils.helpers.parseErrorBody(cartResponse.message).message
                        Status.FAILURE -> errorMessage.value = cartResponse.message
                        Status.LOADING -> {

                        }

                    }
                }
            }
        }
    }

    private fun removeItemFromCart(merchantProductId: String, quantity: String) {
        viewModelScope.launch {
            networkRepository.decreaseItemFromBag(
                AddToBagRequestBody(
                    merchantProductId = merchantProductId,
                    quantityPurchased = quantity
                )
            )
        }
    }

    /**
     * Nothing happens when no cart is held, no item has that id, or the quantity equals the held
     * one.
     */
    fun updateQuantity(id: String, quantity: Int) {
        val cartItems = cartLiveData.value?.data ?: return
        val items = cartItems.filter { it.merchantProductId == id }
        items.firstOrNull()?.apply {
            if (quantity > quantityPurchased.toInt()) {
                // Increase example: held 3, requested 5 gives difference 2; every matching item
                // becomes 5 locally and addToCart is sent 2.
                val difference = quantity - quantityPurchased.toInt()
                cartItems.forEach {
                    if (it.merchantProductId == id) {
                        it.quantityPurchased = (it.quantityPurchased.toInt() + difference).toString()
                    }
                }
                addToCart(id, difference.toString())
                // The items were changed in place; the copy is reassigned so observers of
                // cartLiveData are notified.
                cartLiveData.value?.copy(data = cartItems)?.let { updateBagItems(it) }
            }

            else if (quantity < quantityPurchased.toInt()) {
                cartItems.forEach {
                    if (it.merchantProductId == id) {
                        it.quantityPurchased = quantity.toString()
                    }
                }
                // Decrease example: held 5, requested 2 sets matching items to 2 and passes 2, the
                // new quantity, to removeItemFromCart.
                removeItemFromCart(id, quantity.toString())
                cartLiveData.value?.copy(data = cartItems)?.let { updateBagItems(it) }
            }
        }
    }

    fun emitCart() {
        // Pushes the current filtered bag, possibly null, as a one-time event.
        cartEvent.value = cartLiveData.value
    }

    // Items flagged 1, 4 or 5 are grouped by their delivery batch
    private fun updateGroupedItems(cartResponse: CartResponse) {
        // The bag is set from the full response first; both filters read cartResponse, so an item
        // flagged 3 lands in neither list.
        updateBagItems(cartResponse)
        val orderStatuses = listOf(1, 4, 5)
        var cartDeliveryItems = cartResponse.data.filter { orderStatuses.contains(it.flag.toInt()) }
        val updatedResponse = cartResponse.copy(data = cartDeliveryItems)
        // groupBy keeps first-seen order, and items without deliveryInformation or batchId share
        // one group under a null key; batches A, B, A give [[A, A], [B]].
        groupedCartItems.value = updatedResponse.data.groupBy { it.deliveryInformation?.batchId }.values.toList()
    }

    // Only items flagged 2 are kept in the bag
    private fun updateBagItems(cartResponse: CartResponse) {
        val cartItems = cartResponse.data.filter { it.flag.toInt() == 2 }
        val updatedResponse = cartResponse.copy(data = cartItems)
        cartLiveData.value = updatedResponse
    }


    fun onCartResponse(items: CartResponse?) {
        items?.let { updateGroupedItems(it) }
        // The fresh fetch runs even when items is null, in which case isLoading is used if no cart
        // is held yet.
        fetchFreshCart()
    }

    fun removeItemFromBag(cartItem: CartItem) {
        isLoading.value = true
        viewModelScope.launch {
            // The removal's result stream is attached to cartLiveData, so its callback runs only
            // while cartLiveData has an active observer.
            cartLiveData.addSource(networkRepository.removeItemFromBag(
                AddToBagRequestBody(
                    merchantProductId = cartItem.merchantProductId,
                    quantityPurchased = ""
                )
            )) {
                // isLoading clears only on a non-null emission.
                it?.let { cartResponse ->
                    isLoading.value = false
                    when (cartResponse.status) {
                        Status.SUCCESS -> {
                            cartResponse.data?.let {
                                // On success only the bag is refreshed; groupedCartItems keeps its
                                // last value.
                                updateBagItems(it)
                            }
                        }
                        Status.ERROR -> errorMessage.value =
                            Utils.helpers.parseErrorBody(cartResponse.message).message
                        Status.FAILURE -> errorMessage.value = cartResponse.message
                        else -> {

                        }

                    }
                }
            }
        }
    }
}
