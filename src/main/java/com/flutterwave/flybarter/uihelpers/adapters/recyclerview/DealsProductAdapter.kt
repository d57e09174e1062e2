/*
 * Shows deal products as cards with a cover image, a stock line, a title, a description and a
 * price, and reports taps on in-stock cards to clickListener. Each holder sets its card's click
 * handler once, in init, and that handler reads the productItem stored by the latest bind. A
 * recycled holder therefore reports the product it currently shows. onBindViewHolder indexes into
 * productItems, which setProductItems can swap for a new list.
 */
package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.DealsProductItem
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso

/**
 * productItems is replaced through setProductItems; a new list shows only after the adapter is
 * notified.
 */
class DealsProductAdapter(
    private var productItems: List<DealsProductItem>,
    val clickListener: (productItem: DealsProductItem) -> Unit
) :
    RecyclerView.Adapter<DealsProductAdapter.DealsViewHolder>() {

    fun setProductItems(productItems: List<DealsProductItem>) { this.productItems = productItems }

    inner class DealsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind sets this before the row is shown, and the click handler in init reads it, so a tap
         * can only come after the first bind.
         */
        lateinit var productItem: DealsProductItem
        init {
            itemView.findViewById<CardView>(ViewIds.cardRootLay).setOnClickListener {
                // Taps on sold-out products, those with an overall quantity of 0, are ignored.
                if (productItem.overallQuantity.toInt() != 0) clickListener(productItem)
            }
        }

        fun bind(productItem: DealsProductItem) {
            this.productItem = productItem

            Picasso.get().load(
                productItem.images?.find { it.isCover }?.images
            ).into(itemView.findViewById<ImageView>(ViewIds.productImageIV))

            if (productItem.overallQuantity.toInt() == 0) {
                itemView.findViewById<TextView>(ViewIds.soldOutTV).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.quantityTV).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(ViewIds.soldOutTV).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.quantityTV).visibility = View.VISIBLE
                // A quantity of 7 shows "Only 7 left", 10 shows "Only 10 left" and 25 shows "25
                // left"; a quantity of zero is handled by the branch above.
                itemView.findViewById<TextView>(ViewIds.quantityTV).text = if (productItem.overallQuantity.toInt() <= 10) "Only ${productItem.overallQuantity} left"
                else "${productItem.overallQuantity} left"
            }

            itemView.findViewById<TextView>(ViewIds.titleTV).text = productItem.productName

            itemView.findViewById<TextView>(ViewIds.descTV).text = productItem.description

            // The currency symbol for the currency id, then the formatted unit price, joined with
            // no space.
            itemView.findViewById<TextView>(ViewIds.priceTV).text =
                "${Utils.helpers.getCurrencyInfoById(productItem.currencyId).first}${Utils.helpers.formatMoney(productItem.unitPrice)}"
        }
    }

    override fun onBindViewHolder(holder: DealsViewHolder, position: Int) {
        holder.bind(productItems[position])
    }

    override fun getItemCount(): Int {
        return productItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.deals_list_item, parent, false
        )
        return DealsViewHolder(view)
    }
}
