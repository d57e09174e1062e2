/*
 * Backs a deal product detail screen, tracking the chosen deal, the cart and the units still
 * allowed for that deal. selectDeal stores the product and then fetches the cart. Each repository
 * call returns a LiveData that is attached as a source of cartCount, so results are handled only
 * while cartCount has an active observer. Every successful response passes through updateFromCart
 * and then updateCartState, which derive the deal-only cart, the unit count, inCart and the
 * remaining limit. submitQuantity chooses between adding and decreasing based on inCart, and
 * neither request is sent until a deal has been selected.
 */
package com.flutterwave.flybarter.features.shop.deals

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.AddToBagRequestBody
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.model.responses.DealsProductItem
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class DealProductDetailsViewModel(app: Application) : AndroidViewModel(app) {
    // to listen to the product whose details were clicked
    private val selectedDealProduct = MutableLiveData<DealsProductItem?>()

    /**
     * Both repositories are lazy, so networkRepository can read sharedPrefsRepository even though
     * it is declared later; neither is built until first use.
     */
    private val networkRepository: NetworkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    private val sharedPrefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository(getApplication<Application>().applicationContext) }

    /**
     * Set to true before each request and back to false when that request's LiveData emits.
     */
    private val isLoading: MediatorLiveData<Boolean> = MediatorLiveData()
    private val errorMessage: MutableLiveData<String?> = MutableLiveData()
    private val successMessage: MutableLiveData<String?> = MutableLiveData()
    private val inCart = MutableLiveData<Boolean>()
    private val limitPerQuantity = MutableLiveData<String?>()
    private val cart = MutableLiveData<CartResponse?>()
    /**
     * fullCart holds the unfiltered response for openCart, while cart holds only the deal lines.
     */
    private val fullCart = MutableLiveData<CartResponse?>()
    /**
     * Single-shot event, so one openCart call triggers one cart opening.
     */
    private val cartEvent = SingleLiveEvent<CartResponse?>()

    /**
     * Also acts as the mediator that request results are routed through, not only as the count
     * shown on screen.
     */
    private val cartCount: MediatorLiveData<String?> = MediatorLiveData()

    /**
     * Keeps the full cart for openCart and updates the cart state from its deal lines (flag 2) only.
     */
    private fun updateFromCart(response: CartResponse?) {
        fullCart.value = response
        // copy keeps the response's other fields and replaces only data with the lines whose flag
        // is 2.
        updateCartState(response?.let { it.copy(data = it.data.filter { data -> data.flag.toInt() == 2 }) })
    }

    private fun updateCartState(finalResponse: CartResponse?) {
        cart.value = finalResponse
        // Total units across all lines, e.g. quantities 2 and 3 give "5"; a null response gives
        // "0". updateFromCart passes only the deal lines (flag 2), so only those are counted.
        cartCount.value =
            (finalResponse?.data?.sumOf { it.quantityPurchased.toInt() } ?: 0).toString()

        // With no product selected, inCart and limitPerQuantity keep their previous values.
        val merchantProduct = selectedDealProduct.value

        if (merchantProduct != null) {
            // True only when a line for this product has reached the limit: with a limit of 3,
            // buying 3 gives true and buying 2 gives false. A null response or null data gives
            // false.
            val containsProduct =
                finalResponse?.data?.filter { it.merchantProductId.toInt() == merchantProduct.id && it.quantityPurchased.toInt() >= merchantProduct.limitPerQuantity.toInt() }
                    .isNullOrEmpty() == false

            inCart.value = containsProduct
            // If data is null, limitPerQuantity is left unchanged.
            finalResponse?.data?.let { cartItems ->
                val filterBasedOnCurrentProduct =
                    cartItems.filter { it.merchantProductId.toInt() == merchantProduct.id }

                if (filterBasedOnCurrentProduct.isEmpty()) {
                    limitPerQuantity.value = merchantProduct.limitPerQuantity
                } else {
                    // Shows the units still allowed, so a limit of 5 with 2 bought gives "3". When
                    // the result is 0, for example a limit of 3 with 3 bought, it shows the
                    // purchased amount "3" instead of "0".
                    limitPerQuantity.value = filterBasedOnCurrentProduct.firstOrNull()?.let {
                        (merchantProduct.limitPerQuantity.toInt() - it.quantityPurchased.toInt()).let { result ->
                            if (result == 0) it.quantityPurchased else result.toString()
                        }
                    } ?: merchantProduct.limitPerQuantity
                }

            }
        }
    }

    // add product to cart
    private fun addToBag(finalQuantity: String) {
        val merchantProduct = selectedDealProduct.value
        if (merchantProduct != null) {
            isLoading.value = true

            viewModelScope.launch {
                // The total sent is the discount price times the quantity, so 250.0 × 2 is sent as
                // "500.0".
                val newLiveData =
                    networkRepository.addToBag(
                        AddToBagRequestBody(
                            merchantProduct.id.toString(),
                            finalQuantity,
                            (merchantProduct.discountPrice.toDouble() * finalQuantity.toDouble()).toString()
                        )
                    )

                // A new source is added on every call, and its callback runs only while cartCount
                // is being observed.
                cartCount.addSource(newLiveData) { resource ->
                    resource?.let {
                        // Loading is cleared for any non-null resource, including statuses that
                        // fall through to the empty else branch.
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                updateFromCart(it.data)
                            }

                            Status.ERROR -> {
                                // ERROR messages are parsed as an error body, while FAILURE
                                // messages are shown as they are.
                                errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                            }

                            Status.FAILURE -> {
                                errorMessage.value = it.message
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // decrease item from cart
    private fun decreaseFromBag(finalQuantity: String) {
        val merchantProduct = selectedDealProduct.value
        if (merchantProduct != null) {
            isLoading.value = true
            viewModelScope.launch {
                // Builds the same request body as addToBag, with the quantity to remove and its
                // discounted total.
                val newLiveData =
                    networkRepository.decreaseItemFromBag(
                        AddToBagRequestBody(
                            merchantProduct.id.toString(),
                            finalQuantity,
                            (merchantProduct.discountPrice.toDouble() * finalQuantity.toDouble()).toString()
                        )
                    )

                cartCount.addSource(newLiveData) { resource ->
                    resource?.let {
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                updateFromCart(it.data)
                            }

                            Status.ERROR -> {
                                errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                            }

                            Status.FAILURE -> {
                                errorMessage.value = it.message
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun getCartCount(): MediatorLiveData<String?> {
        return cartCount
    }

    fun getSelectedDeal(): LiveData<DealsProductItem?> {
        return selectedDealProduct
    }

    fun getLimitPerQuantity(): LiveData<String?> {
        return limitPerQuantity
    }

    // emits the full cart, if loaded, so the cart can be opened
    fun openCart() {
        // Does nothing until a cart response has been loaded.
        fullCart.value?.let { cartEvent.value = it }
    }

    fun fetchCart() {
        isLoading.value = true

        viewModelScope.launch {
            val newLiveData =
                networkRepository.getCart()

            // Unlike add and decrease, loading is cleared here even when the resource is null.
            cartCount.addSource(newLiveData) { resource ->
                isLoading.value = false
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            updateFromCart(it.data)
                        }

                        Status.ERROR -> {
                            errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        }

                        Status.FAILURE -> {
                            errorMessage.value = it.message
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun getCartEvent(): SingleLiveEvent<CartResponse?> {
        return cartEvent
    }

    fun getSuccessMessage(): MutableLiveData<String?> {
        return successMessage
    }

    fun getLoading(): LiveData<Boolean> {
        return isLoading
    }

    fun getInCart(): LiveData<Boolean> {
        return inCart
    }

    fun getErrorMessage(): MutableLiveData<String?> {
        return errorMessage
    }

    // add to bag + decrease
    fun submitQuantity(finalQuantity: String) {
        // inCart is true once the limit is reached, so the submitted quantity is removed. When it
        // is false the quantity is added. While it is still null, before any cart response,
        // nothing happens.
        when (inCart.value) {
            true -> {
                decreaseFromBag(finalQuantity)
            }

            false -> {
                // finalQuantity must be an integer string, because toInt throws on anything else.
                // Zero is reported as sold out.
                if (finalQuantity.toInt() == 0) {
                    errorMessage.value = "Item is currently sold out"
                } else {
                    addToBag(finalQuantity)
                }
            }

            else -> {
            }
        }
    }

    fun selectDeal(dealsProductItem: DealsProductItem) {
        // The product is set before fetching so that updateCartState can compare cart lines
        // against it.
        selectedDealProduct.value = dealsProductItem
        fetchCart()
    }
}
