/*
 * Shows one button per RaveEntity and reports the tapped button's text through the
 * onFundMethodSelected callback. The list starts empty and is replaced as a whole by setItems.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.rave.data.RaveEntity
import kotlinx.android.synthetic.main.button_list_item.view.*

class FundMethodAdapter(val onFundMethodSelected: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = emptyList<RaveEntity>()

    fun setItems(items: List<RaveEntity>) {
        this.items = items
        // Replacing the list without diffing needs a full refresh so every row rebinds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // The cast holds because onCreateViewHolder only ever creates FundMethodViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FundMethodViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.button_list_item, parent, false)
        return FundMethodViewHolder(view)
    }


    inner class FundMethodViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: RaveEntity) {
            val button = itemView.fundBtn

            button.text = item.text
        }

        /**
         * The listener is set on itemView, so the callback fires only when the row's root view is
         * a Button, and it passes the displayed text rather than the entity.
         */
        override fun onClick(view: View?) {
            if (view is Button) {
                onFundMethodSelected(view.text.toString())
            }
        }

    }

}
