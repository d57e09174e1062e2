/*
 * Hosts two tabs and connects both fragments to CreateCardViewModel. A fragment's listener call
 * becomes a ViewModel call, and the ViewModel's LiveData is pushed back into the fragments.
 * Loading starts when PurchasedItemsFragment reports its view ready: the cart from this activity's
 * intent goes to onCartResponse. The result returns through cartLiveData for the bag tab and
 * groupedCartItems for the purchased tab. Checkout runs the other way: onCheckout calls emitCart,
 * and the cart that comes out of cartEvent is forwarded to CheckoutActivity.
 */
package com.flutterwave.flybarter.features.shop.shoppingbag

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.CartItem
import com.flutterwave.flybarter.features.shop.checkout.CheckoutActivity
import com.flutterwave.flybarter.features.shop.purchaseditems.PurchasedItemsFragment
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.pager.TitledFragmentPagerAdapter
import com.flutterwave.flybarter.utilities.observeNonNull
import kotlinx.android.synthetic.main.activity_shopping_bag.*

class ShoppingBagActivity : AppCompatActivity(), ShoppingBagFragment.ShoppingBagListener, PurchasedItemsFragment.PurchasedItemsListener {
    // ViewModelProviders.of(this) scopes the ViewModel to this activity, so it is kept across
    // configuration changes.
    private val cartViewModel: CreateCardViewModel by lazy {
        ViewModelProviders.of(this).get(CreateCardViewModel::class.java)
    }

    private val progressDialog by lazy { LoadingDialog(this) }
    // Each fragment is kept as a single instance so the observers below can call its update
    // methods directly.
    private val shoppingBagFragment by lazy { ShoppingBagFragment() }
    private val purchasedItemsFragment by lazy { PurchasedItemsFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_bag)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Tabs appear in the order they are added: the bag first, then purchased items.
        val adapter = TitledFragmentPagerAdapter(supportFragmentManager)
        adapter.addFragment(shoppingBagFragment, "IN BAG")
        adapter.addFragment(purchasedItemsFragment, "PURCHASED")
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        observeViewModel()
    }

    private fun observeViewModel() {
        // The bag fragment receives the item list and the raw subtotal string, and formats them
        // itself.
        observeNonNull(cartViewModel.cartLiveData, this) {cart ->
            shoppingBagFragment.updateCart(cart.data, cart.subTotalPrice)
        }
        observeNonNull(cartViewModel.groupedCartItems, this) {
            purchasedItemsFragment.showPurchasedItems(it)
        }
        observeNonNull(cartViewModel.cartEvent, this) { cart ->
            cart?.let {
                // The cart is passed on under the same key this activity reads its own cart from.
                startActivity(
                        Intent(this, CheckoutActivity::class.java)
                                .putExtra("shopping_bag_cart_key", it)
                )
            }
        }

        observeNonNull(cartViewModel.errorMessage, this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        // Observed directly, and a null value is skipped by the let. True shows the blocking
        // dialog and false dismisses it.
        cartViewModel.isLoading.observe(this) { isLoading ->
            isLoading?.let {
                if (it) progressDialog.show() else progressDialog.dismiss()
            }
        }
        // The small inline progress bar is separate from the blocking dialog above.
        observeNonNull(cartViewModel.isRefreshing, this) {
            smallProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onViewReady() {
        // This runs each time PurchasedItemsFragment finishes creating its view, and each run
        // reloads the cart from the intent extra.
        cartViewModel.onCartResponse(intent.getParcelableExtra("shopping_bag_cart_key"))
    }

    override fun onQuantityChanged(id: String, quantity: Int) {
        // Each user action from the bag fragment is delegated to the ViewModel. The fragment's
        // list changes only when LiveData comes back.
        cartViewModel.updateQuantity(id, quantity)
    }

    override fun onCheckout() {
        cartViewModel.emitCart()
    }

    override fun onItemRemoved(cartItem: CartItem) {
        cartViewModel.removeItemFromBag(cartItem)
    }
}
