/*
 * Shows each item of one purchase as a row with its cover image, description, price with currency
 * symbol, and quantity purchased. onBindViewHolder passes the item at that position to the holder.
 * The holder stores the item and fills the row's views. The list passed in is fixed for the
 * adapter's life.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.CartItem
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso

class PurchasedItemsAdapter(private val items: List<CartItem>): RecyclerView.Adapter<PurchasedItemsAdapter.PurchasedItemsViewHolder>() {

    override fun onBindViewHolder(holder: PurchasedItemsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasedItemsViewHolder {
        return PurchasedItemsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.purchased_items_list_item, parent, false))
    }

    override fun getItemCount(): Int = items.size

    inner class PurchasedItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Set at the start of every bind to the item that row currently shows.
         */
        lateinit var cartItem: CartItem

        fun bind(cartItem: CartItem){
            this.cartItem = cartItem
            itemView.apply {
                // Picasso replaces any pending load for this ImageView, so a recycled row ends up
                // with this item's image.
                Picasso.get().load(cartItem.coverImage).into(findViewById<ImageView>(ViewIds.productImageIV))
                findViewById<TextView>(ViewIds.productDescTV).text = cartItem.description
                // Here the symbol and the amount are separated by a space, unlike the order totals
                // in PurchasedAdapter.
                findViewById<TextView>(ViewIds.priceTV).text = "${Utils.helpers.getCurrencySymbol(cartItem.currency)} ${Utils.helpers.formatMoney(cartItem.total)}"
                findViewById<TextView>(ViewIds.quantityText).text = cartItem.quantityPurchased
            }
        }
    }
}
