/*
 * Shows onboarding pages from a fixed list, one page per triple, binding its raw Lottie animation,
 * title and subtitle into onboarding_list_item. bind only loads the animation into the view;
 * starting playback is left to whoever calls playAnimation with that view.
 */
package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.flutterwave.flybarter.R

/**
 * Onboarding pages, one per item: (raw Lottie animation, title, subtitle).
 */
class OnBoardingAdapter(private val items: List<Triple<Int, String, String>>) :
    RecyclerView.Adapter<OnBoardingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.onboarding_list_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    fun playAnimation(animationView: LottieAnimationView) {
        animationView.playAnimation()
    }

    /**
     * Nested rather than inner, so it holds no reference to the adapter and reads only the item
     * passed to bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Triple<Int, String, String>) {
            // The first element must be a raw resource id.
            itemView.findViewById<LottieAnimationView>(R.id.animation_view).setAnimation(item.first)
            itemView.findViewById<TextView>(R.id.titleTv).text = item.second
            itemView.findViewById<TextView>(R.id.subtitleTv).text = item.third
        }
    }
}
