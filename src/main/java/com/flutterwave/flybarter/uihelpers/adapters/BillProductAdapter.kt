/*
 * Shows a list of bill products in a RecyclerView, one row per product, with its name and its
 * amount prefixed by the currency symbol for the adapter's single currency. The adapter inflates a
 * row, the holder fills it in bind and remembers the product, and a click on the row's root layout
 * hands that remembered product to the optional listener.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.utilities.Utils

class BillProductAdapter(
    private var products: List<BillProduct>,
    val currency: String,
    val listener: Callbacks.OnBillProductSelectedListener?
) :
    RecyclerView.Adapter<BillProductAdapter.BillProductViewHolder>() {

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: BillProductViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillProductViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.bill_package_list_item,
            parent, false
        )

        return BillProductViewHolder(v)
    }

    inner class BillProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.findViewById<RelativeLayout>(ViewIds.root).isClickable = true
            itemView.findViewById<RelativeLayout>(ViewIds.root).setOnClickListener(this)
        }

        /**
         * Set on every bind, so a click reports whichever product this recycled row currently
         * shows rather than the one it was first bound to.
         */
        lateinit var product: BillProduct

        fun bind(b: BillProduct) {
            product = b
            itemView.findViewById<TextView>(ViewIds.productBillTitleTV).text = product.name

            itemView.findViewById<TextView>(ViewIds.amountTV).text =
                Utils.getCurrencySymbol(currency) + Utils.formatAmount(product.amount)


        }

        /**
         * Clicks do nothing when the adapter was built with a null listener.
         */
        override fun onClick(view: View?) {
            listener?.OnBillProductSelected(product)
        }


    }
}
