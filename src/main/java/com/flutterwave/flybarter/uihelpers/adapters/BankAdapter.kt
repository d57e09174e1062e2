/*
 * Shows a list of banks in a RecyclerView, each as its name in upper case, and passes the tapped
 * bank to the listener. Each view holder registers its own click handler once, when it is created,
 * and keeps the bank it last bound. A tap therefore reports whatever bank the row currently shows,
 * even after the row has been recycled. Calling updateBanks swaps the whole backing list and
 * redraws every row.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.Bank
import kotlinx.android.synthetic.main.bank_list_item.view.*

class BankAdapter(
    private var banks: List<Bank>,
    val listener: Callbacks.OnBankSelectedListener) : RecyclerView.Adapter<BankAdapter.BankViewHolder>() {

    override fun onBindViewHolder(holder: BankViewHolder, position: Int,) {
        holder.bind(banks[position])
    }

    override fun getItemCount(): Int = banks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val viewInflater = LayoutInflater.from(parent.context)
        return BankViewHolder(viewInflater.inflate(R.layout.bank_list_item, parent, false))
    }

    // Replaces the list reference and calls notifyDataSetChanged, because no diff is computed; all
    // visible rows rebind, with no item animations.
    fun updateBanks(banks: List<Bank>) {
        this.banks = banks
        notifyDataSetChanged()
    }

    inner class BankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * This is set only by bind, and onClick reads it.
         */
        lateinit var bank: Bank

        fun bind(bank: Bank) {
            this.bank = bank
            itemView.cardNameTv.text = bank.name.toUpperCase()
        }

        /**
         * The click listener is registered once per holder, not once per bind.
         */
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
           listener.onBankSelected(bank)
        }

    }
}
