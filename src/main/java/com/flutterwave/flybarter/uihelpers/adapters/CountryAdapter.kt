/*
 * Lists countries by name and reports a tapped row's country to a
 * Callbacks.OnCountrySelectedListener. Callers supply lists through submitList, and
 * CountryDiffCallback compares old and new entries so that only changed rows are rebound. Each
 * holder registers itself as its row's click listener once, and bind records the country that a
 * later click reports.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.CountryListResponseData

class CountryAdapter(val listener: Callbacks.OnCountrySelectedListener): ListAdapter<CountryListResponseData, CountryAdapter.CountryViewHolder>(
    CountryDiffCallback()
) {
    /**
     * Counts currentList, the list last submitted; an empty submission gives zero rows.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // Reuses the beneficiary row layout, whose beneficiaryTv holds the country name.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.beneficiary_item_layout,parent,false)

        return CountryViewHolder(view)
    }

    /**
     * Both checks use equality, so an entry whose fields change counts as a different item (a
     * removal plus an insertion), not as an in-place update.
     */
    class CountryDiffCallback: DiffUtil.ItemCallback<CountryListResponseData>(){
        override fun areItemsTheSame(
            oldItem: CountryListResponseData,
            newItem: CountryListResponseData
        ): Boolean {
            return oldItem.equals(newItem)
        }

        override fun areContentsTheSame(
            oldItem: CountryListResponseData,
            newItem: CountryListResponseData
        ): Boolean {
            return oldItem == newItem
        }

    }

   inner class CountryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener{
        /**
         * Set in bind; onClick reports it, so a click before the first bind would throw.
         */
        lateinit var country: CountryListResponseData

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(c: CountryListResponseData){
            country = c
            // capitalize uppercases only the first character, e.g. "ghana" shows as "Ghana".
            itemView.findViewById<TextView>(ViewIds.beneficiaryTv).text = country.name.capitalize()

        }

       override fun onClick(view: View?) {
            listener.onCountrySelected(country)
       }
    }
}
