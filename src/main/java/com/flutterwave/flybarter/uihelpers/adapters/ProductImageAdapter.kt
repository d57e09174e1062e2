/*
 * Shows a list of product images, one per row. onCreateViewHolder inflates the image item layout,
 * and onBindViewHolder passes the image at that position to bind, which has Picasso load it into
 * the row's image view.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.DataImage
import com.squareup.picasso.Picasso

class ProductImageAdapter(private val images: List<DataImage>) :
    RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder>() {
    inner class ProductImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(image: DataImage) {
            // The item's images field is what Picasso loads. Picasso fetches it asynchronously, so
            // the picture appears after bind has returned.
            Picasso.get().load(image.images).into(itemView.findViewById<ImageView>(ViewIds.productImageIV))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        return ProductImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.deals_product_image_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
