/*
 * Shows FAQ titles in a list and passes the tapped FAQ to listener. Each holder stores the FAQ it
 * last bound, and its click handler reports that one.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.FAQ
import kotlinx.android.synthetic.main.faq_list_item.view.*

class FaqAdapter(private val faqList: MutableList<FAQ>, val listener: (faq: FAQ) -> Unit) :
    RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
       holder.bind(faqList[position])
    }

    override fun getItemCount(): Int {
        return faqList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FaqViewHolder(layoutInflater.inflate(R.layout.faq_list_item, parent, false))
    }

    inner class FaqViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
        lateinit var faq : FAQ
        init {
            // Only root_container is given the listener, so taps are handled there and not on
            // itemView itself.
            itemView.root_container.setOnClickListener(this)
        }
        fun bind(faq: FAQ) {
           // Stored so that onClick reports the FAQ this recycled holder currently shows.
           this.faq = faq
            itemView.titleTV.text = faq.title
        }

        override fun onClick(v: View?) {
            listener.invoke(faq)
        }

    }


}
