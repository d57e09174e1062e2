/*
 * Shows cart items in a list, each row with a cover image, a description, a price and a quantity
 * spinner, and reports quantity changes through the clicker lambda as (merchantProductId,
 * quantity). onCreateViewHolder inflates a row, and the holder attaches the spinner listener once
 * in init. onBindViewHolder then points the holder at the item for that position, so the listener
 * always reports for whichever item was bound last. cartItems is a public var, but the adapter
 * sends no change notification when it is replaced.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.CartItem
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso

class CartAdapter( var cartItems: List<CartItem>,val clicker: (String, Int) -> Unit): RecyclerView.Adapter<CartAdapter.CartViewHolder>() {
    override fun getItemCount(): Int {
        return cartItems.size
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.bind(cartItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.shopping_cart_list_item,
                parent,
                false
            )
        return CartViewHolder(view)
    }

    inner class CartViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned in bind and read by the spinner listener, so it must be set before a selection
         * is delivered, or the lateinit access throws.
         */
        lateinit var cartItem: CartItem
        init {
            itemView.findViewById<Spinner>(ViewIds.quantitySpinner).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Spinner positions are zero-based, quantities start at 1
                    clicker(cartItem.merchantProductId, position+1)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }

        }

        fun bind(cartItem: CartItem) {
            this.cartItem = cartItem
            Picasso.get().load(cartItem.coverImage).into(itemView.findViewById<ImageView>(ViewIds.productImageIV))
            itemView.findViewById<TextView>(ViewIds.productDescTV).text = cartItem.description
            // Price text is the currency symbol, one space, then the formatted total.
            itemView.findViewById<TextView>(ViewIds.priceTV).text = "${Utils.getCurrencySymbol(cartItem.currency)} ${Utils.formatMoney(cartItem.total)}"

            // Spinner choices run from 1 to limitPerQuantity, e.g. a limit of 3 gives [1, 2, 3]; a
            // limit below 1 gives an empty list.
            val quantityAdapter = ArrayAdapter(itemView.context, R.layout.spinner_item_main, (1..cartItem.limitPerQuantity.toInt()).toList() )
            quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            itemView.findViewById<Spinner>(ViewIds.quantitySpinner).adapter = quantityAdapter
            // Maps the purchased quantity back to a zero-based position, e.g. quantity 2 selects
            // position 1; the adapter must be set first so that position exists.
            itemView.findViewById<Spinner>(ViewIds.quantitySpinner).setSelection(cartItem.quantityPurchased.toInt() - 1)
        }
    }
}
