/*
 * Shows a fixed list of currencies, each a Triple of label, drawable resource id and a third
 * string. Tapping a row's text passes the third and second elements as a Pair to listener. The
 * list is private and read-only, so the rows can change only if a new adapter is built.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class CurrencyAdapter(private val  currencies: List<Triple<String, Int, String>>, val listener: (Pair<String,Int>)-> Unit):
    RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        holder.bind(currencies[position])
    }

    override fun getItemCount(): Int {
        return currencies.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.currency_list_item,parent,false)
        return CurrencyViewHolder(view)
    }

    inner class CurrencyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Set in bind; the click handler reads it to report the row's currency.
         */
        lateinit var item: Triple<String, Int, String>
        init {

            itemView.findViewById<TextView>(ViewIds.currencyTV).setOnClickListener {
                // The order is swapped: Triple("A", 7, "B") is sent as Pair("B", 7).
                listener(Pair(item.third, item.second))
            }
        }

        fun bind(currency: Triple<String, Int, String>){
            item = currency
            itemView.findViewById<TextView>(ViewIds.currencyTV).text = currency.first
            // Draws the second element as a left drawable at its intrinsic size; a 0 for the other
            // sides leaves them empty.
            itemView.findViewById<TextView>(ViewIds.currencyTV).setCompoundDrawablesWithIntrinsicBounds(currency.second,0,0,0)

        }
    }
}
