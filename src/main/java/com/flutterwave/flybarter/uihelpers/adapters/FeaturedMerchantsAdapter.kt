/*
 * Binds a fixed list of featured merchants to list rows. Each row shows a titleized name, a
 * reformatted event date, a remote image and an optional feature button. onCreateViewHolder
 * inflates a row, and onBindViewHolder passes the merchant at that position to the holder's bind.
 * A tap on the row or its button reports that merchant and its image view to the optional
 * listener.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.featured_merchant_list_item.view.*

class FeaturedMerchantsAdapter(
    private val merchants: List<FeaturedMerchantsResponseData>,
    val listener: Callbacks.OnMerchantSelectedListener?,
) : RecyclerView.Adapter<FeaturedMerchantsAdapter.FeaturedMerchantViewHolder>() {

    // Row holder; it is an inner class, so its clicks can reach the adapter's listener.
    inner class FeaturedMerchantViewHolder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView), View.OnClickListener {
        /**
         * Reassigned on every bind, so a recycled holder always reports the merchant it currently
         * shows.
         */
        lateinit var merchant: FeaturedMerchantsResponseData

        init {
            // The row and its buy button share one handler, so both taps report the same merchant.
            containerView.setOnClickListener(this)
            containerView.buyBtn.setOnClickListener(this)
        }

        fun bind(merchant: FeaturedMerchantsResponseData) {
            this.merchant = merchant

            containerView.titleTv.text = merchant.title?.titleize()

            // Only the first ten characters, the yyyy-MM-dd part, are parsed, so eventDate must be
            // at least that long; a null date leaves dateTv untouched.
            merchant.eventDate?.let {
                containerView.dateTv.text =
                    Utils.reformatDate(
                        it.substring(0, 10),
                        "yyyy-MM-dd",
                        "dd MMMM, yyyy"
                    )
            }

            Picasso.get().load("https://storage.example/images/${merchant.photo}").into(containerView.artIv)
            // Naming the image by merchantName lets a shared-element transition match the view
            // that onClick hands to the listener.
            ViewCompat.setTransitionName(containerView.artIv, merchant.merchantName)

            // Both branches set visibility because recycled rows would otherwise keep the previous
            // merchant's state.
            if (merchant.featureType != null) {
                containerView.bottomLay.visibility = View.VISIBLE
                containerView.buyBtn.text = merchant.featureType
            } else {
                containerView.bottomLay.visibility = View.GONE
            }
        }

        override fun onClick(view: View?) {
            listener?.onMerchantSelected(this.merchant, containerView.artIv)
        }
    }

    override fun onBindViewHolder(holder: FeaturedMerchantViewHolder, position: Int) {
        holder.bind(merchants[position])
    }

    override fun getItemCount(): Int {
        return merchants.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedMerchantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.featured_merchant_list_item, parent, false)
        return FeaturedMerchantViewHolder(view)
    }
}
