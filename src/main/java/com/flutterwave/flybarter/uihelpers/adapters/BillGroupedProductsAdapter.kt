/*
 * Shows a fixed list of bill product groups as rows, each with a rounded biller image, a name and
 * a category name, and passes the tapped group to the supplied callback. onCreateViewHolder
 * inflates a row, and BillViewHolder registers one click handler when it is created. bind then
 * stores the current group in the holder, so that handler always reports whichever group the
 * recycled row is currently showing.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds.billerIV
import com.flutterwave.flybarter.ViewIds.categoryNameTV
import com.flutterwave.flybarter.ViewIds.titleTV
import com.flutterwave.flybarter.data.model.responses.BillGroupedProducts
import com.flutterwave.flybarter.uihelpers.RoundedTransformation
import com.squareup.picasso.Picasso

class BillGroupedProductsAdapter(
    private val billGroupedProducts: List<BillGroupedProducts>,
    val clickListener: (billGroupedProducts: BillGroupedProducts) -> Unit
) : RecyclerView.Adapter<BillGroupedProductsAdapter.BillViewHolder>() {

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        // Indexes the constructor list directly; the adapter has no method to replace it.
        holder.bind(billGroupedProducts[position])
    }

    override fun getItemCount() = billGroupedProducts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val view: View = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.bills_list_item,
            parent,
            false
        )

        return BillViewHolder(view)
    }

    inner class BillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set by bind. The click handler reads it, so a click before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var billGroupedProducts: BillGroupedProducts

        init {
            itemView.rootView.setOnClickListener {
                clickListener.invoke(this.billGroupedProducts)
            }
        }

        fun bind(billGroupedProducts: BillGroupedProducts) {
            this.billGroupedProducts = billGroupedProducts

            // The image path is appended to a fixed base. Picasso loads asynchronously and
            // replaces an earlier pending request for the same ImageView, so a recycled row ends
            // up with the latest image.
            Picasso.get()
                .load("https://images.example/items/" + billGroupedProducts.image)
                .transform(RoundedTransformation(20, 0))
                .into(itemView.findViewById<ImageView>(billerIV))

            itemView.findViewById<TextView>(
                titleTV
            ).text = billGroupedProducts.name

            itemView.findViewById<TextView>(
                categoryNameTV
            ).text = billGroupedProducts.categoryName
        }

    }

}
