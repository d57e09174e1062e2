/*
 * Shows the contents of one purchase, taken from a PurchasedItems extra that
 * PurchasedItemsFragment sends under the key "purchased items". The first cart item fills the
 * header: the progress bar comes from its flag, and the order number, total, date and delivery
 * contact come from its delivery information. The whole list goes to PurchasedItemsAdapter. If the
 * extra or its cartItems list is null, only the toolbar is set up.
 */
package com.flutterwave.flybarter.features.shop.purchaseditems

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.PurchasedItems
import com.flutterwave.flybarter.uihelpers.adapters.PurchasedItemsAdapter
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.activity_purchased_items.*

class PurchasedItemsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchased_items)

        // The toolbar stands in for the action bar with its title hidden, and its navigation icon
        // acts as the back button.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // This key must match the one PurchasedItemsFragment uses when it starts this screen.
        val purchases = intent.getParcelableExtra<PurchasedItems>("purchased items")

        purchases?.cartItems?.let { cartItems ->
            cartItems.firstOrNull()?.let { item ->
                // The item's flag decides how far the progress bar is filled
                progressBar.progress = when(item.flag.toInt()) {
                    // The flag is mapped to a fill level: a flag of 4 gives 50, and any value
                    // other than 1, 4 or 5 leaves the bar at 0.
                    1 -> 10
                    4 -> 50
                    5 -> 100
                    else -> 0
                }
                // The total is the currency symbol of the first item followed by the formatted
                // totalAmountPaid. The header therefore assumes every item in the batch shares
                // that currency.
                val totalPrice = Utils.helpers.getCurrencySymbol(item.currency) +
                        Utils.helpers.formatMoney(item.deliveryInformation?.totalAmountPaid)

                item.deliveryInformation?.let {deliveryInfo->
                    orderNoTV.text = deliveryInfo.batchId
                    orderTotalTV.text = totalPrice
                    // Turns a timestamp with milliseconds and a literal Z into a day, short month
                    // and year for display.
                    orderDateTV.text = Utils.helpers.reformatDate(
                            deliveryInfo.dateBought,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "d MMM yyyy"
                    )
                    nameTV.text = deliveryInfo.fullname
                    addressTV.text = deliveryInfo.address
                    phoneTV.text = deliveryInfo.phoneNumber
                }
                // The price is set even when delivery information is missing, unlike the fields
                // above.
                priceTV.text = totalPrice
            }
            // This counts the cart entries in the batch, not the sum of their quantities.
            itemCountTV.text = cartItems.size.toString()

            cartItemsRV.layoutManager = LinearLayoutManager(this)
            cartItemsRV.adapter = PurchasedItemsAdapter(cartItems)
        }

    }
}
