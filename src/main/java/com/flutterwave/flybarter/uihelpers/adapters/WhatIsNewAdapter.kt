/*
 * Shows app update entries, each as either a Lottie animation or a still image loaded from the
 * entry's image URL. The choice depends on whether imageorlottie contains the text lottie. Any
 * exception while binding is caught and ignored, and the row is left as it was.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.AppUpdate
import com.squareup.picasso.Picasso

class WhatIsNewAdapter(private val updates:List<AppUpdate>):RecyclerView.Adapter<WhatIsNewAdapter.WhatIsNewViewHolder>() {

    override fun onBindViewHolder(holder: WhatIsNewViewHolder, position: Int) {
        holder.bind(position, updates[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatIsNewViewHolder {
        return WhatIsNewViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.what_is_new_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        return updates.size
    }

    inner class WhatIsNewViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        fun bind(position: Int, appUpdate: AppUpdate){
            try{
                // A null imageorlottie does not count as containing lottie, so that entry goes to
                // Picasso.
                if (appUpdate.imageorlottie?.contains("lottie") == true){
                    // Lottie fetches the animation from the image URL itself, so the same field
                    // holds either an animation or a picture address.
                    itemView.findViewById<LottieAnimationView>(ViewIds.animationView)
                        .setAnimationFromUrl(appUpdate.image)
                }else{
                    Picasso.get().load(appUpdate.image)
                        .into(itemView.findViewById<ImageView>(ViewIds.imageView))
                }

            }catch (e:Exception){

            }

        }
    }

}
