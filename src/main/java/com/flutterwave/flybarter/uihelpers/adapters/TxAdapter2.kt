/*
 * Shows transactions, each row giving the narration, status name, creation day and month, and an
 * amount coloured red for debit or green for credit. updateTxs swaps in a new list and redraws
 * every row. Binding may change a transaction's indicator from D to C when its status is 6. That
 * change is written to the Tx object in the list, not just to the row.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.Tx
import com.flutterwave.flybarter.utilities.Utils

class TxAdapter2(private var txList: List<Tx>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds without
     * item animations. The lint warning for that call is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateTxs(newTxs:List<Tx>){
        this.txList = newTxs
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return txList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates TxViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TxViewHolder).bind(txList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return TxViewHolder(
           LayoutInflater.from(parent.context)
               .inflate(
           R.layout.card_tx_list_item, parent, false)
       )
    }

    inner class TxViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun bind(tx: Tx) {
            // When narration is null, the right side of ?: runs, and its own null check then
            // yields N/A.
            val name = tx.narration
                ?: if (tx.narration != null) tx.narration else "N/A"

            // Any view in the row gives the context used to resolve the colour resources below.
            val context = containerView.findViewById<TextView>(ViewIds.amountTv).context
            // a debit with status "6" is shown as a credit
            if(tx.status == "6" && tx.indicator == "D") {
                // Because this changes the Tx itself, a later bind of the same object already sees
                // C.
                tx.indicator = "C"
            }
            // Any indicator other than D, including null, is drawn as a credit in green.
            if (tx.indicator == "D") {
                containerView.findViewById<TextView>(ViewIds.amountTv).setTextColor(ContextCompat.getColor(context, R.color.redError))
                containerView.findViewById<TextView>(ViewIds.indicatorTv).setTextColor(
                    ContextCompat.getColor(context, R.color.redError)
                )
                containerView.findViewById<TextView>(ViewIds.indicatorTv).text = "Debit"
            } else {
                containerView.findViewById<TextView>(ViewIds.amountTv).setTextColor(ContextCompat.getColor(context, R.color.greenSuccess))
                containerView.findViewById<TextView>(ViewIds.indicatorTv).setTextColor(
                    ContextCompat.getColor(context, R.color.greenSuccess)
                )
                containerView.findViewById<TextView>(ViewIds.indicatorTv).text = "Credit"
            }
            containerView.findViewById<TextView>(ViewIds.mainTv).text = name
            containerView.findViewById<TextView>(ViewIds.detailsTv).text = tx.statusName
            // The same ISO-style timestamp is parsed twice: once for the two-digit day, and once
            // for the short month name.
            val day = Utils.helpers.reformatDate(tx.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd")
            val month = Utils.helpers.reformatDate(
                tx.dateCreated,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM"
            )
            // Puts the day above the month, for example 07 on the first line and the short month
            // on the second.
            containerView.findViewById<TextView>(ViewIds.initialsTv).text = day + "\n" + month
            // The symbol and the amount are joined with no space between them.
            containerView.findViewById<TextView>(ViewIds.amountTv).text = Utils.helpers.getCurrencySymbol(tx.currency) + Utils.helpers.formatMoney(tx.transactionAmount)
        }
    }

}
