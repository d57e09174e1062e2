/*
 * Shows the cover image of each cart item, one row per item, from a single row layout.
 * onBindViewHolder passes the item at that position to the holder, whose bind asks Picasso to load
 * the item's image URL into the row's image view.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.CartItem
import com.squareup.picasso.Picasso

class CartImageAdapter(private val cartItems: List<CartItem>): RecyclerView.Adapter<CartImageAdapter.CartImageViewHolder>() {

    override fun onBindViewHolder(holder: CartImageViewHolder, position: Int) {
        holder.bind(cartItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartImageViewHolder {
        return CartImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_image_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    inner class CartImageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bind(cartItem: CartItem){
            itemView.apply {
                // Picasso loads the image asynchronously, and a new request for the same ImageView
                // replaces any pending one, so a recycled row shows the latest item.
                Picasso.get().load(cartItem.coverImage).into(findViewById<ImageView>(ViewIds.productImageIV))
            }
        }
    }
}
