/*
 * Lists past orders: each row is one group of cart items bought together, and tapping the row's
 * card passes that whole group to clickListener. The row text comes from the group's first item.
 * Its delivery information gives the batch id, total paid and purchase date, and its flag picks a
 * delivery status. Each row also holds a horizontal RecyclerView with a CartImageAdapter that
 * shows the image of every item in the group.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.CartItem
import com.flutterwave.flybarter.utilities.Utils

class PurchasedAdapter(private val cartItems: List<List<CartItem>>, val clickListener: (List<CartItem>) -> Unit): RecyclerView.Adapter<PurchasedAdapter.PurchasedViewHolder>() {

    override fun onBindViewHolder(holder: PurchasedViewHolder, position: Int) {
        holder.bind(cartItems[position])
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasedViewHolder {
        return PurchasedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.purchased_list_item, parent, false))
    }

    inner class PurchasedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * bind sets this before the row is shown. The click listener set in init reads it, so a
         * tap sends the group currently bound to this holder.
         */
        lateinit var cartItems: List<CartItem>

        init {
            itemView.findViewById<CardView>(ViewIds.cardView).setOnClickListener {
                clickListener(cartItems)
            }
        }

        fun bind(cartItems: List<CartItem>){
            itemView.apply {
                this@PurchasedViewHolder.cartItems = cartItems
                // Holders are recycled, so these are cleared first. Without this, a group that is
                // empty or has no delivery information would show the previous order's values.
                findViewById<TextView>(ViewIds.orderNoTV).text = ""
                findViewById<TextView>(ViewIds.orderTotalTV).text = ""
                findViewById<TextView>(ViewIds.orderDateTV).text = ""
                cartItems.firstOrNull()?.let { cartItem ->
                    cartItem.deliveryInformation?.let {
                        findViewById<TextView>(ViewIds.orderNoTV).text = it.batchId
                        // The currency symbol comes from the first item and the amount from the
                        // delivery information, joined with no space between them.
                        findViewById<TextView>(ViewIds.orderTotalTV).text = Utils.helpers.getCurrencySymbol(cartItems.firstOrNull()?.currency) + Utils.helpers.formatMoney(it.totalAmountPaid)
                        // Turns a timestamp such as one ending in .SSS and Z into a short form
                        // like day, abbreviated month and year.
                        findViewById<TextView>(ViewIds.orderDateTV).text = Utils.helpers.reformatDate(it.dateBought,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","d MMM yyyy")
                    }
                }

                // Flag codes 1, 4 and 5 map to status labels. Any other value, or an empty group,
                // clears the label.
                when(cartItems.firstOrNull()?.flag?.toInt()){
                    1 -> findViewById<TextView>(ViewIds.deliveryProgressTV).text = "PURCHASED"
                    4 -> findViewById<TextView>(ViewIds.deliveryProgressTV).text = "DISPATCHED"
                    5 -> findViewById<TextView>(ViewIds.deliveryProgressTV).text = "DELIVERED"
                    else -> findViewById<TextView>(ViewIds.deliveryProgressTV).text = ""
                }

                // A new layout manager and image adapter are built on every bind, so the nested
                // list always shows this group's items.
                findViewById<RecyclerView>(ViewIds.productsImageRV).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                findViewById<RecyclerView>(ViewIds.productsImageRV).adapter = CartImageAdapter(cartItems)
            }
        }
    }
}
