/*
 * Shows a transaction history in which date header rows and transaction rows are interleaved in
 * one list of DisplayedTx, a row being a header when its date is set. The same test drives
 * getItemViewType, the holder chosen in onCreateViewHolder and onBindViewHolder, and the
 * sticky-header callbacks. Those callbacks walk back from any position to its nearest header and
 * bind that date into a pinned header view. Transaction rows show a description chosen by product,
 * an avatar or coloured initials, and a credit or debit amount, and report clicks with their Tx2
 * to the listener.
 */
package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.spending.DisplayedTx
import com.flutterwave.flybarter.uihelpers.StickyHeaderDecoration.StickyHeaderCallbacks
import com.flutterwave.flybarter.uihelpers.adapters.titleize
import com.flutterwave.flybarter.utilities.Utils
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Random

class TxRecyclerAdapterV2(
    var txs: List<DisplayedTx>,
    val listener: Callbacks.OnTxSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderCallbacks {

    // View types of the two kinds of row
    private val date = 0
    private val tx = 1

    /**
     * Fill colours for the initials circle; one is picked at random on each bind, so the colour is
     * not tied to the transaction.
     */
    val colors = listOf(
        "#ff5252",
        "#f06292",
        "#4a148c",
        "#512da8",
        "#3f51b5",
        "#1976d2",
        "#00695c",
        "#2e7d32",
        "#ff8f00",
        "#6d4c41",
        "#607d8b"
    )

    /**
     * Any exception, such as a position outside txs, counts as not a header.
     */
    override fun isHeader(position: Int): Boolean {
        return try {
            txs[position].date != null
        } catch (e: Exception) {
            false
        }
    }

    override fun bindHeaderData(header: View?, headerPosition: Int) {
        header?.run { header.findViewById<TextView>(ViewIds.titleTv).text = txs[headerPosition].date }
    }

    /**
     * Steps back from itemPosition until a header is found, so a transaction row's header is the
     * nearest date row above it. With headers at 0 and 4, position 6 checks 6, 5, then 4 and
     * returns 4, and position 2 returns 0; if no header is found the result falls back to 0.
     */
    override fun getHeaderPosition(itemPosition: Int): Int {
        var headerPosition = itemPosition
        do {
            if (isHeader(headerPosition)) {
                return headerPosition
            }
            headerPosition -= 1
        } while (headerPosition >= 0)
        return 0
    }

    override fun getItemCount(): Int {
        return txs.size
    }

    /**
     * Header rows get view type 0 and transaction rows 1; the casts in onBindViewHolder and the
     * choice in onCreateViewHolder rely on this split, with any type other than tx treated as a
     * header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (txs[position].date != null)
            date
        else {
            tx
        }
    }

    /**
     * If the field a row's type expects is null, the method returns and the holder is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            tx -> {
                (holder as TxViewHolder).bind(txs[position].tx ?: return)
            }
            else -> {
                (holder as DateHeaderViewHolder).bind(txs[position].date ?: return)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var v: View
        return when (viewType) {
            tx -> {
                v = LayoutInflater.from(parent.context).inflate(R.layout.tx_list_item, parent, false)
                TxViewHolder(v)
            }

            else -> {
                v = LayoutInflater.from(parent.context).inflate(
                    R.layout.tx_date_header_item,
                    parent, false
                )
                DateHeaderViewHolder(v)
            }
        }
    }

    /**
     * Pinned headers use the same layout as in-list date rows, so bindHeaderData can find the same
     * titleTv id in either.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.tx_date_header_item
    }

    inner class TxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Kept from the last bind so the click listener, set only once in init, reports the
         * transaction this recycled row now shows.
         */
        lateinit var tx: Tx2

        init {
            itemView.findViewById<ConstraintLayout>(ViewIds.container).setOnClickListener {
                listener.OnTxSelected(tx)
            }

        }

        fun bind(transaction: Tx2) {
            tx = transaction

            //determine the description to display in the main tv(top bold tv)
            val description =
                when {
                    //display the bank name for wallet funding transactions
                    transaction.productName == "Wallet Funding" && transaction.bankName != null -> {
                        transaction.bankName
                    }
                    //display the paybill caption
                    transaction.productName == "Bills Payment" && transaction.uniqueReferenceDetails != null -> {
                        transaction.uniqueReferenceDetails
                    }
                    //display the txn description
                    transaction.transactionTypeDetails != null -> {
                        transaction.transactionTypeDetails
                    }
                    else -> {
                        "No description"
                    }
                }

            // The description comes from the first matching branch above, so a wallet-funding row
            // with a bank name shows the bank even when transactionTypeDetails is set; it is
            // lowercased before titleize.
            itemView.findViewById<TextView>(ViewIds.mainTv).text =
                description.toLowerCase().titleize()

            itemView.findViewById<TextView>(ViewIds.detailsTv).text = transaction.transactionType


            // With an avatar, Picasso loads it and the initials are cleared; without one, any
            // pending Picasso load into this recycled icon is cancelled first so it cannot later
            // replace the initials background.
            if (!transaction.friendAvatar.isNullOrEmpty()) {
                Picasso.get().load(transaction.friendAvatar)
                    .into(itemView.findViewById<CircleImageView>(ViewIds.iconIv))

                itemView.findViewById<TextView>(ViewIds.initialsTv).text = ""
            } else {
                Picasso.get().cancelRequest(itemView.findViewById<CircleImageView>(ViewIds.iconIv))
                // Initials are the first letters of the first two words, so "first bank" gives
                // "FB" and a single word gives one letter. If there are no words, there are none.
                val words = description.toUpperCase().split("\\s".toRegex()).filter {
                    it.isNotEmpty()
                }
                // Cleared first so that, when the description has no words, a recycled row does
                // not keep initials from the transaction it showed before.
                itemView.findViewById<TextView>(ViewIds.initialsTv).text = ""

                if (words.isNotEmpty()) {
                    itemView.findViewById<TextView>(ViewIds.initialsTv).text =
                        words[0].first().toString()
                }

                if (words.size > 1) {
                    itemView.findViewById<TextView>(ViewIds.initialsTv).text =
                        itemView.findViewById<TextView>(ViewIds.initialsTv).text.toString() +
                                words[1].first().toString()
                }


                // A tinted circle is set as the icon behind the initials; if the drawable can't be
                // loaded, the icon is not changed.
                val shapeDrawable = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.nearby_inner_circle_bg
                )
                if (shapeDrawable != null) {
                    shapeDrawable.setColorFilter(
                        Color.parseColor(colors[Random().nextInt(
                            colors.size
                        )]), PorterDuff.Mode.SRC_IN
                    )
                    itemView.findViewById<CircleImageView>(ViewIds.iconIv).setImageDrawable(shapeDrawable)
                }

            }

            //if the transaction reference contains RR, then this is a payment reversal and so should be treated as a credit
            if (transaction.transactionReference.contains("RR", true))
                // This writes into the Tx2 itself, so the credit direction stays on the model
                // after this row is bound.
                transaction.direction = "C"

            // Any direction other than "C" is shown as a debit in red; both branches build the
            // amount text the same way and differ only in label and colour.
            if (transaction.direction == "C") {
                itemView.findViewById<TextView>(ViewIds.amountTv).text =
                    Utils.getCurrencySymbol(transaction.walletCurrency) +
                            Utils.formatAmount(transaction.transactionAmount)

                itemView.findViewById<TextView>(ViewIds.indicatorTv).text = "Credit"

                itemView.findViewById<TextView>(ViewIds.indicatorTv)
                    .setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.greenSuccess
                        )
                    )

                itemView.findViewById<TextView>(ViewIds.amountTv)
                    .setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.greenSuccess)
                    )

            } else {
                itemView.findViewById<TextView>(ViewIds.amountTv).text =
                    Utils.getCurrencySymbol(transaction.walletCurrency) +
                            Utils.formatAmount(transaction.transactionAmount)

                itemView.findViewById<TextView>(ViewIds.indicatorTv).text = "Debit"

                itemView.findViewById<TextView>(ViewIds.indicatorTv).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.redError
                    )
                )

                itemView.findViewById<TextView>(ViewIds.amountTv).setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.redError)
                )
            }

        }
    }

    inner class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Used for in-list date rows only; pinned headers are filled separately by bindHeaderData.
         */
        fun bind(date: String) {
            itemView.findViewById<TextView>(ViewIds.titleTv).text = date
        }

    }
}
