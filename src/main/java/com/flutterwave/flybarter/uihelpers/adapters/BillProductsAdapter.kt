/*
 * Shows bill products as rows with a name, a description and a remote image, and hands the tapped
 * product to billProductClickedListener. onCreateViewHolder inflates a row and onBindViewHolder
 * passes the product at that position to the holder. The holder keeps that product so its click
 * handler can report it. setBillProducts replaces the list contents in place and lets DiffUtil
 * find the rows that changed, so only those rows are updated.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.uihelpers.diffcallback.BillProductDiffCallback
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.school_bills_list_item.view.*

class BillProductsAdapter  (
    private  var billProducts: MutableList<BillProduct>,
    val billProductClickedListener: BillProductListener) :
    RecyclerView.Adapter<BillProductsAdapter.BillProductViewHolder>()  {

    inner class BillProductViewHolder( private val containerView: View) :
        RecyclerView.ViewHolder(containerView), View.OnClickListener {
        /**
         * Reassigned on every bind, so a recycled holder reports the product it shows now rather
         * than the one it showed before.
         */
        lateinit var billProduct: BillProduct

        init {
            // The whole row and the image both forward to the same onClick, so tapping either one
            // selects the product.
            containerView.setOnClickListener(this)
            containerView.billImage.setOnClickListener(this)
        }

        fun bind( product: BillProduct) {
            this.billProduct= product

            containerView.mainTv.text = product.name
            containerView.detailsTv.text = product.description
               // product.image is used only as the last path segment of the URL, and Picasso loads
               // the result into billImage.
               Picasso.get().load("https://storage.example/product-images/${product.image}").into(containerView.billImage)
        }

        override fun onClick(v: View?) {
            billProductClickedListener.onBillProductSelected(billProduct)
        }

    }

    override fun onBindViewHolder(holder: BillProductViewHolder, position: Int) {
     holder.bind(billProducts[position])
    }

    override fun getItemCount(): Int {
        return billProducts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillProductViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return BillProductViewHolder(layoutInflater.inflate(R.layout.school_bills_list_item, parent, false))
    }

    fun setBillProducts(newBillProducts: List<BillProduct>) {
        // The diff is computed while billProducts still holds the old rows, and the clear and
        // addAll come after it. Dispatching last sends only the changed positions to the
        // RecyclerView, at a point where getItemCount already returns the new size.
        val diffCallback = BillProductDiffCallback(billProducts, newBillProducts)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        billProducts.clear()
        billProducts.addAll(newBillProducts)
        diffResult.dispatchUpdatesTo(this)
    }
}
