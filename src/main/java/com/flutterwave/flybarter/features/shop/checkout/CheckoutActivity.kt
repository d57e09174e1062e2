/*
 * Shows a shopping cart passed in through the launching intent, collects a delivery address and
 * takes the user through a PIN screen before paying. onCreate registers all observers, then hands
 * the cart to CheckoutViewModel, whose cart update fills the views and wires the pay button. The
 * pay button sends the trimmed address to the view model, which signals either PIN creation or PIN
 * entry. Those screens return the PIN through onActivityResult, which calls payWithPin. A success
 * message opens the success screen and closes checkout, while errors appear as toasts and the
 * loading flag drives a dialog.
 */
package com.flutterwave.flybarter.features.shop.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity2
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.CartImageAdapter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull

class CheckoutActivity : AppCompatActivity() {

    /**
     * ViewModelProviders returns the same CheckoutViewModel for this activity across configuration
     * changes, so the cart and address survive a rotation.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(CheckoutViewModel::class.java)
    }

    val loadingDialog by lazy {
        LoadingDialog(this)
    }

    private fun observeViewModel() {
        // Every cart update rebinds all views and sets a new pay-button listener, so only the
        // latest cart's listener is attached.
        viewModel.cart.observe(this, Observer {
            if (it != null) {
                findViewById<EditText>(ViewIds.deliveryAddressET).setText(it.address)
                // The currency symbol comes from the first item's currency, so an empty cart
                // passes null to getCurrencySymbol for all three price lines.
                findViewById<TextView>(ViewIds.subTotalTV).text =
                    "${Utils.helpers.getCurrencySymbol(it.data.firstOrNull()?.currency)} ${Utils.helpers.formatMoney(it.subTotalPrice)}"
                findViewById<TextView>(ViewIds.deliveryTV).text =
                    "${Utils.helpers.getCurrencySymbol(it.data.firstOrNull()?.currency)}  ${Utils.helpers.formatMoney(it.deliveryPrice)}"
                findViewById<TextView>(ViewIds.totalTV).text =
                    "${Utils.helpers.getCurrencySymbol(it.data.firstOrNull()?.currency)}  ${
                        Utils.helpers.formatMoney(
                            it.totalPrice
                        )
                    }"

                findViewById<RecyclerView>(ViewIds.productsImageRV).layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                findViewById<RecyclerView>(ViewIds.productsImageRV).adapter =
                    CartImageAdapter(it.data)

                findViewById<Button>(ViewIds.payBtn).setOnClickListener {
                    val address = findViewById<EditText>(ViewIds.deliveryAddressET).text.toString()
                    // Trimming here means an address of only spaces reaches the view model as an
                    // empty string and gets the "Address can't be empty" error.
                    viewModel.submitDeliveryAddress(address.trim())
                }
            }
        })

        viewModel.errorMessage.observeNonNull(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        // Request codes 4119 and 4120 must match the checks in onActivityResult, or the returned
        // PIN is never used for payment.
        viewModel.pinCreationRequired.observe(this, Observer {
            if (it != null) {
                val intent = Intent(this, CreatePinActivity::class.java)
                startActivityForResult(intent, 4119)
            }
        })
        viewModel.pinEntryRequired.observe(this, Observer {
            if (it != null) {
                val intent = Intent(this, EnterPinActivity::class.java)
                startActivityForResult(intent, 4120)
            }
        })

        // Any non-null success message opens the success screen with that text under the "Message"
        // extra and then closes checkout.
        viewModel.successMessage.observe(this, Observer {
            if (it != null) {
                val intent = Intent(this, SuccessActivity2::class.java)
                intent.putExtra("Message", it)
                startActivityForResult(
                    intent,
                    Constants.FundingFeesInfoConstants.FUNDING_WALLET_ACTIVITY_KEY
                )
                finish()
            }
        })

        viewModel.loading.observe(this, Observer {
            if (it != null) {
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })
    }

    /**
     * Both PIN screens send the PIN back as the "pin" extra and both branches pay with it. A
     * non-OK result, such as a cancel, or a missing extra starts no payment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4119 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getStringExtra("pin")?.let {
                    viewModel.payWithPin(it)
                }
            }
        } else if (requestCode == 4120 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getStringExtra("pin")?.let {
                    viewModel.payWithPin(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)

        observeViewModel()

        // The cart arrives as a Parcelable under "shopping_bag_cart_key". If it is absent, the
        // cart observer never runs, so the views stay empty and the pay button gets no listener.
        intent?.getParcelableExtra<CartResponse>("shopping_bag_cart_key")?.let {
            viewModel.setCart(it)
        }

        // Tapping the bag row behaves like the back button and returns to the previous screen.
        findViewById<LinearLayout>(ViewIds.viewMyBagLay).setOnClickListener {
            onBackPressed()
        }
    }
}
