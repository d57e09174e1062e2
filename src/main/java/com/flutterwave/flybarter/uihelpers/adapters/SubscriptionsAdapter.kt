/*
 * Lists recurring transactions, each with a pause/resume button and a cancel button. Each holder
 * keeps the Tx2 from its latest bind, and one shared click handler reports that item to the
 * listener. Both the pause button's label and the action sent on a tap come from recurringStatus,
 * compared case-insensitively with "stopped". When listener is null, taps do nothing. A row's
 * description, schedule, amount, next charge date, initials and a randomly tinted icon are filled
 * in during bind.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.utilities.Utils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Random

class SubscriptionsAdapter(var data: List<Tx2>, var listener: Callbacks.OnSubsActionsListener?) : RecyclerView.Adapter<SubscriptionsAdapter.SubscriptionViewHolder>() {
    /**
     * Hex color strings. Each bind picks one at random for the icon tint, so a row's color can
     * change when it is rebound.
     */
    val colors = listOf("#ff5252", "#f06292", "#4a148c", "#512da8", "#3f51b5", "#1976d2", "#00695c", "#2e7d32", "#ff8f00", "#6d4c41", "#607d8b")
    
    inner class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        // Assigned by bind before the row is shown. onClick reads it to know which transaction was
        // tapped.
        lateinit var tx: Tx2

        // Listeners are attached once per holder rather than per bind, because onClick looks up
        // the current tx.
        init {
            itemView.findViewById<Button>(ViewIds.pauseBtn).setOnClickListener(this)
            itemView.findViewById<Button>(ViewIds.cancelBtn).setOnClickListener(this)
        }

        fun bind(tx: Tx2) {
            this.tx = tx
            (tx.recurringStatus ?: "").let {
                when (it.toLowerCase()) {
                    "stopped" -> {
                        itemView.findViewById<Button>(ViewIds.pauseBtn).text = "Resume"
                        itemView.findViewById<Button>(ViewIds.pauseBtn).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_arrow, 0, 0, 0)
                    } else -> {
                        itemView.findViewById<Button>(ViewIds.pauseBtn).text = "Pause"
                        itemView.findViewById<Button>(ViewIds.pauseBtn).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause, 0, 0, 0)
                    }
                }
            }
            // For example, with transactionTypeDetails null, productName "Bills Payment" and a
            // non-null uniqueReferenceDetails, the reference is shown. Any other row with null
            // details shows "No description".
            val description = if (tx.transactionTypeDetails == null && tx.productName == "Bills Payment" && tx.uniqueReferenceDetails != null) tx.uniqueReferenceDetails
            else tx.transactionTypeDetails ?: "No description"
            itemView.findViewById<TextView>(ViewIds.mainTv).text = description

            itemView.findViewById<TextView>(ViewIds.detailsTv).text = "${tx.transactionType} (${tx.frequency})"
            // The currency symbol is placed directly before the formatted amount, with no space.
            itemView.findViewById<TextView>(ViewIds.amountTv).text = Utils.helpers.getCurrencySymbol(tx.walletCurrency) + Utils.helpers.formatAmount(tx.transactionAmount)
            // A UTC timestamp such as "...T10:00:00.000Z" is reformatted to a short weekday, month
            // and day. A null next run leaves the text empty.
            itemView.findViewById<TextView>(ViewIds.nextRunDateTv).text = tx.nextRecurringRun?.let { "Next charge is ${Utils.helpers.reformatDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "EEE, MMM d")}" } ?: ""
            val name = if (!tx.providerResponseMessage.isNullOrEmpty()) tx.providerResponseMessage else tx.productName
            // Splitting on whitespace and dropping empty pieces handles repeated spaces. For
            // example, "Monthly  Data Plan" gives "MD", since at most two initials are used.
            val words = name.split("\\s".toRegex()).filter { word -> word.isNotEmpty() }
            // Cleared first so a recycled view does not keep the initials from an earlier row.
            itemView.findViewById<TextView>(ViewIds.initialsTv).text = ""
            if (words.isNotEmpty()) {
                itemView.findViewById<TextView>(ViewIds.initialsTv).text = "${words[0].first()}"
            }
            if (words.size > 1) {
                itemView.findViewById<TextView>(ViewIds.initialsTv).text = "${itemView.findViewById<TextView>(ViewIds.initialsTv).text}${words[1].first()}"
            }

            // If the drawable cannot be loaded, the icon keeps whatever image the recycled view
            // had.
            val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.nearby_inner_circle_bg)
            if (drawable != null) {
                drawable.setColorFilter(Color.parseColor(colors[Random().nextInt(colors.size)]), PorterDuff.Mode.SRC_IN)
                itemView.findViewById<CircleImageView>(ViewIds.iconIv).setImageDrawable(drawable)
            }
        }

        // The pause button sends onResume when the status is "stopped" and onPause otherwise. This
        // matches the label that bind set.
        override fun onClick(view: View?) {
            view?.let {
                when (it.id) {
                    R.id.cancelBtn -> listener?.onCancel(tx)
                    R.id.pauseBtn -> {
                        if (tx.recurringStatus?.toLowerCase() == "stopped")
                            listener?.onResume(tx)
                        else listener?.onPause(tx)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * data is a var, so reassigning it changes the count, but nothing here notifies the view.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        return SubscriptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.subscriptions_list_item, parent, false))
    }
}
