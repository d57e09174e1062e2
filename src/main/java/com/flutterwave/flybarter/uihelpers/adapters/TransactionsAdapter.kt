/*
 * Adapter for a RecyclerView that shows a transaction list, with an optional spending-summary
 * header row whose horizontal pager switches the body between transactions and tag summaries. Row
 * count and view types come from headerItem, pageIndex, txData and tagData, and when a header
 * exists, adapter position p reads list index p - 1. The header's page-change listener writes
 * pageIndex and calls notifyDataSetChanged, so every row is rebound against the other list.
 * onCreateViewHolder inflates one layout per view type, and onBindViewHolder casts the holder to
 * the matching class, so both must agree on the same type values. Transaction rows report taps
 * through txSelectedListener.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.SpendingHeaderItem
import com.flutterwave.flybarter.data.model.TxViewData
import com.flutterwave.flybarter.data.model.responses.TagSummaryItem
import com.flutterwave.flybarter.utilities.Utils
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager
import com.rd.PageIndicatorView
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.spending_summary_list_item.view.*
import kotlinx.android.synthetic.main.tag_summary_list_item.view.*
import kotlinx.android.synthetic.main.tx_date_header_item.view.*
import kotlinx.android.synthetic.main.tx_list_item.view.*
import java.util.Random

class TransactionsAdapter(recyclerView: RecyclerView, val currency: String, val headerItem: SpendingHeaderItem?, var txData: List<TxViewData>, val tagData: List<TagSummaryItem>, val dateIntervalListener: Callbacks.OnTxDateIntervalSelecterListener, val subscriptionsListener: Callbacks.OnSubscriptionsSelecterListener, val txSelectedListener: Callbacks.OnTxSelecterListener, val tagSummarySwipeListener: Callbacks.OnTagSummarySwipeListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 0 shows the transaction list, any other page shows the tag summaries
    var pageIndex = 0
    /**
     * Palette for the initials circle of transaction rows that have no avatar; one entry is picked
     * at random on every such bind.
     */
    val colors = listOf("#ff5252", "#f06292", "#4a148c", "#512da8", "#3f51b5", "#1976d2", "#00695c", "#2e7d32", "#ff8f00", "#6d4c41", "#607d8b")

    /**
     * Handed to SpendingHeaderAdapter each time the header binds.
     */
    var pageCount: Int = 3

    override fun getItemCount(): Int {
        // No header row is counted when there is no header item.
        // Otherwise row 0 is the header and the page's list follows it, so the count is one more
        // than that list.
        return if (headerItem == null) {
            txData.size
        } else if (pageIndex == 0) {
            txData.size + 1
        } else {
            // For example, on a tag page with four tag items there are five rows: row 0 is the
            // header and rows 1 to 4 show tagData[0] to tagData[3].
            tagData.size + 1
        }
    }

    /**
     * The type is read from the data itself, so each list can mix title rows and item rows. For
     * example, with a header on page 0, position 3 returns txData[2].itemType.
     */
    override fun getItemViewType(position: Int): Int {
        return if(headerItem == null){
            txData[position].itemType
        } else if (position == 0) {
            ViewTypes.itemSpendingHeader
        } else if (pageIndex == 0) {
            txData[position-1].itemType
        } else {
            tagData[position - 1].type
        }
    }

    /**
     * Each branch must use the same index offset as getItemViewType: none without a header, and
     * minus one with a header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(headerItem == null){
            if (holder.itemViewType == ViewTypes.itemTxTitle) {
                holder.let {
                    (it as TxTitleViewHolder).bind(txData[position])
                }
            }else if (holder.itemViewType == ViewTypes.itemTx) {
                holder.let {
                    (it as TxViewHolder).bind(txData[position])
                }
            }else{
                // The holder is cast with as?, so a fallback TagTitleViewHolder gives null here
                // and the row is left unbound.
                holder.let {
                    (it as? TxTitleViewHolder)?.bind(txData[position])
                }
            }
        } else {
            if (holder.itemViewType == ViewTypes.itemSpendingHeader) {
                holder.let {
                    (it as SpendingSummaryViewHolder).bind(headerItem)
                }
            } else if (holder.itemViewType == ViewTypes.itemTagTitle) {
                holder.let {
                    (it as TagTitleViewHolder).bind(tagData[position - 1])
                }
            } else if (holder.itemViewType == ViewTypes.itemTxTitle) {
                holder.let {
                    (it as TxTitleViewHolder).bind(txData[position-1])
                }
            } else if (holder.itemViewType == ViewTypes.itemTagSummary) {
                holder.let {
                    (it as TagSummaryViewHolder).bind(tagData[position - 1])
                }
            }  else if (holder.itemViewType == ViewTypes.itemTx) {
                holder.let {
                    (it as TxViewHolder).bind(txData[position-1])
                }
            } else {
                // This matches the fallback in onCreateViewHolder, which builds a
                // TagTitleViewHolder for any unknown type.
                holder.let {
                    (it as TagTitleViewHolder).bind(tagData[position - 1])
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself. Tag title rows
     * reuse the transaction date header layout, so both title holders write the same titleTv.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewTypes.itemTxTitle -> {
                TxTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.tx_date_header_item,
                        parent,
                        false
                    )
                )
            }
            ViewTypes.itemSpendingHeader -> {
                SpendingSummaryViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.spending_summary_list_item,
                        parent,
                        false
                    )
                )
            }
            ViewTypes.itemTagTitle -> {
                TagTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.tx_date_header_item,
                        parent,
                        false
                    )
                )
            }
            ViewTypes.itemTagSummary -> {
                TagSummaryViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.tag_summary_list_item,
                        parent,
                        false
                    )
                )
            }
            ViewTypes.itemTx -> {
                TxViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.tx_list_item,
                        parent,
                        false
                    )
                )
            }
            else -> {
                TagTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.tx_date_header_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Binds the header row, which holds a nested pager. Its page selection drives pageIndex, and
     * through that, which list the outer adapter shows.
     */
    inner class SpendingSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        fun bind(item: SpendingHeaderItem?) {
            item?.let {
                try {

                    val pageIndicatorView =
                        itemView.findViewById<PageIndicatorView>(ViewIds.pageIndicatorView)

                    pageIndicatorView.count = 2

                    // The horizontal layout manager makes pages slide sideways inside the vertical
                    // list.
                    itemView.pager.layoutManager = LinearLayoutManager(
                        itemView.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )

                    itemView.pager.adapter = SpendingHeaderAdapter(
                        this@TransactionsAdapter,
                        headerItem,
                        pageCount,
                        dateIntervalListener,
                        subscriptionsListener
                    )

                    // bind runs again on every notifyDataSetChanged, so the old listeners are
                    // cleared first. Without this, listeners would pile up and each one would fire
                    // on a swipe.
                    itemView.pager.clearOnPageChangedListeners()

                    itemView.pager.addOnPageChangedListener(RecyclerViewPager.OnPageChangedListener { oldPosition, newPosition ->
                        val layoutManager = itemView.pager.layoutManager as LinearLayoutManager

                        // The equality guard stops the loop in which the rebind's scrollToPosition
                        // would report the same page and trigger another full refresh.
                        if (pageIndex != newPosition) {
                            pageIndex = newPosition
                            // RecyclerView throws IllegalStateException when it is notified during
                            // a layout pass, so the refresh is skipped in that case.
                            if (!itemView.pager.isComputingLayout) {
                                notifyDataSetChanged()
                            }
                        }
                    })

                    // This restores the pager to the current page after the header has been
                    // rebound.
                    itemView.pager.scrollToPosition(pageIndex)

                    // The callback fires on each header bind while page 1 is selected, not only on
                    // the swipe itself.
                    if (pageIndex == 1) {
                        tagSummarySwipeListener?.OnSwipedToTagSummary()
                    }

                    pageIndicatorView.selection = pageIndex

                } catch (exception: IllegalStateException) {
                    // If an IllegalStateException occurs, the exception is printed and the steps
                    // left in the bind are skipped.
                    exception.printStackTrace()
                }
            }
        }

        override fun onClick(view: View?) {
        }

    }

    inner class TxTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        fun bind(data: TxViewData) {
            itemView.titleTv.text = data.title
        }

        override fun onClick(view: View?) {
        }

    }

    inner class TagTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        fun bind(data: TagSummaryItem) {
            itemView.titleTv.text = data.name
        }

        override fun onClick(view: View?) {
        }

    }

    inner class TagSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * The amount is shown as the currency symbol, a space, then the formatted total. The
         * progress bar is always hidden.
         */
        fun bind(data: TagSummaryItem) {
            Picasso.get()
                .load("https://storage.example/images/" + data.imageUrl)
                .into(itemView.iconIv2)

            itemView.amountTv2.text = Utils.helpers.getCurrencySymbol(currency) + " " + Utils.helpers.formatAmount(
                data.totalSpent)
            itemView.mainTv2.text = data.name
            itemView.detailsTv2.text = "${data.countSpent} transactions"
            itemView.progressBar2.visibility = View.GONE
        }

        override fun onClick(view: View?) {
        }

    }

    /**
     * Keeps the last bound item in data so that a tap reports the row currently shown. The click
     * listener is set once, when the holder is created.
     */
    inner class TxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var data: TxViewData

        init {
            itemView.container.setOnClickListener(this)
        }

        fun bind(data: TxViewData) {
            this.data = data
            // When txs is null nothing is written, so a recycled view keeps the text and images
            // from its previous bind.
            data.txs?.let { txs ->
                val bankName = if (txs.productName == "Wallet Funding" && txs.bankName != null) {
                    txs.bankName
                } else if (txs.productName == "Bills Payment" && txs.uniqueReferenceDetails != null) {
                    txs.uniqueReferenceDetails
                } else if (txs.transactionTypeDetails != null) {
                    txs.transactionTypeDetails
                } else {
                    "No description"
                }

                // The label comes from the first match: the bank name for wallet funding, the
                // unique reference for bills payment, then the type details, else a fixed text.
                // For example, "MOBILE TOP UP" is lowercased to "mobile top up" before titleize.
                itemView.mainTv.text = bankName.toLowerCase().titleize()

                itemView.detailsTv.text = txs.transactionType
                if (!txs.friendAvatar.isNullOrEmpty()) {
                    Picasso.get()
                        .load(txs.friendAvatar)
                        .into(itemView.iconIv)
                    // Initials are cleared because a recycled row may still show text from an
                    // earlier row without an avatar.
                    itemView.initialsTv.text = ""
                } else {
                    // Any pending avatar load for this view is cancelled so it cannot overwrite
                    // the tinted circle later.
                    Picasso.get().cancelRequest(itemView.iconIv)
                    // Splitting on whitespace and dropping empty pieces handles repeated spaces.
                    // For example, "MOBILE  TOP UP" gives ["MOBILE", "TOP", "UP"], so the initials
                    // are "MT", built from at most the first two words.
                    val initialsArray = bankName.toUpperCase().split("\\s".toRegex())
                        .filter { it.isNotEmpty() }
                    itemView.initialsTv.text = ""
                    if (initialsArray.isNotEmpty()) {
                        itemView.initialsTv.text = initialsArray[0].first().toString()
                    }
                    if (initialsArray.size > 1) {
                        itemView.initialsTv.text =
                            "${itemView.initialsTv.text}${initialsArray[1].first().toString()}"
                    }

                    // SRC_IN keeps the drawable's shape and alpha but fills it with the chosen
                    // color.
                    ContextCompat.getDrawable(itemView.context, R.drawable.nearby_inner_circle_bg)
                        ?.let { drawable ->
                            drawable.setColorFilter(
                                Color.parseColor(
                                    colors[Random().nextInt(colors.size)]
                                ), PorterDuff.Mode.SRC_IN
                            )
                            itemView.iconIv.setImageDrawable(drawable)
                        }
                }
                // A reference ending in "RR", in any letter case, forces the direction to credit.
                // This changes the model object itself, so later binds also see "C".
                if (txs.transactionReference.endsWith("RR", true)) {
                    txs.direction = "C"
                }
                // Only "C" counts as credit; any other value, including null, is shown as a debit.
                // Both branches format the amount the same way and differ only in label and color.
                if (txs.direction == "C") {
                    itemView.amountTv.text =
                        Utils.helpers.getCurrencySymbol(txs.walletCurrency) + Utils.helpers.formatAmount(txs.transactionAmount)
                    itemView.indicatorTv.text = "Credit"
                    itemView.indicatorTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.greenSuccess
                        )
                    )
                    itemView.amountTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.greenSuccess
                        )
                    )
                } else {
                    itemView.amountTv.text =
                        Utils.helpers.getCurrencySymbol(txs.walletCurrency) + Utils.helpers.formatAmount(txs.transactionAmount)
                    itemView.indicatorTv.text = "Debit"
                    itemView.indicatorTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.redError
                        )
                    )
                    itemView.amountTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.redError
                        )
                    )
                }
            }
        }

        /**
         * Only the container was registered, so this id check is the only route to the listener.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                itemView.container.id -> {
                    txSelectedListener.OnTxSelected(data)
                }
            }
        }
    }


}

/**
 * These are the values returned by getItemViewType. They must stay distinct.
 */
object ViewTypes {
    /**
     * getItemViewType returns itemType from TxViewData and type from TagSummaryItem as they are,
     * so the data must carry these same numbers for the right holder to be built.
     */
    const val itemSpendingHeader = 401
    const val itemTagSummary: Int = 900
    const val itemTx =  9011
    const val itemTxTitle = 9199
    const val itemTagTitle = 9
}
