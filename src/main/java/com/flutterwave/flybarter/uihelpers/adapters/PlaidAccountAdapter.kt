/*
 * Lists linked US bank accounts from a mutable list owned by this adapter. Each row shows the
 * title, subtitle and up to two initials on a coloured circle. Row clicks and delete-button clicks
 * are passed back through the two constructor lambdas with the bound account. updateAccounts
 * replaces the list contents and uses DiffUtil to dispatch item-level change notifications.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.PlaidUSAccount
import com.flutterwave.flybarter.uihelpers.diffcallback.PlaidAccountDiffCallback
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Random

class PlaidAccountAdapter(private val accounts: MutableList<PlaidUSAccount>, private val showDelete: Boolean,
                          private val clickListener: (PlaidUSAccount) -> Unit, private val deleteListener: (PlaidUSAccount) -> Unit) :
    RecyclerView.Adapter<PlaidAccountAdapter.AccountViewHolder>() {

    /**
     * Circle tint colours; one is picked at random on every bind, so the same account can change
     * colour each time it is rebound.
     */
    private val colors = listOf(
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

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(accounts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.linked_plaid_us_bank_accounts_list_item, parent, false)
        )
    }

    inner class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set by bind. The click listeners read it at click time, so bind must run before any
         * click reaches this holder.
         */
        lateinit var account: PlaidUSAccount


        /**
         * Listeners are attached once per holder rather than per bind. Because they read the
         * account property when clicked, they always act on the most recently bound account.
         */
        init {
            itemView.setOnClickListener {
                clickListener(account)
            }
            itemView.findViewById<ImageView>(ViewIds.deleteBtn).setOnClickListener {
                deleteListener(account)
            }
        }

        fun bind(account: PlaidUSAccount) {
            this.account = account
            itemView.findViewById<TextView>(ViewIds.titleTV).text = "${account.officialName} - ${account.accountNumber}"
            itemView.findViewById<TextView>(ViewIds.subTitleTV).text = account.name
            // Initials are the first letters of the first two words of the name
            val names = account.name.toUpperCase().split("\\s".toRegex()).filter { it.isNotEmpty() }
            // The initials are reset first so a recycled row never keeps the previous initials.
            // For example, "first savings" gives F and then FS, a one-word name gives one letter,
            // and a blank name leaves it empty.
            itemView.findViewById<TextView>(ViewIds.initialsTV).text = ""
            if (names.isNotEmpty()) itemView.findViewById<TextView>(ViewIds.initialsTV).text = names[0].first().toString()
            if (names.size > 1) itemView.findViewById<TextView>(ViewIds.initialsTV).text =
                "${itemView.findViewById<TextView>(ViewIds.initialsTV).text}${names[1].first()}"

            // A fresh drawable is tinted with SRC_IN and set only when it could be loaded;
            // otherwise the image view keeps whatever it last showed.
            val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.nearby_inner_circle_bg)
            if (drawable != null) {
                drawable.setColorFilter(Color.parseColor(colors[Random().nextInt(colors.size)]), PorterDuff.Mode.SRC_IN)
                itemView.findViewById<CircleImageView>(ViewIds.profileIV).setImageDrawable(drawable)
            }

            itemView.findViewById<ImageView>(ViewIds.deleteBtn).visibility = if (showDelete) View.GONE else View.VISIBLE
        }
    }

    fun updateAccounts(newAccounts: List<PlaidUSAccount>) {
        // The diff is calculated synchronously against the current contents before the list is
        // cleared, so the callback compares the old items with the new ones.
        val diffResult =
            DiffUtil.calculateDiff(
                PlaidAccountDiffCallback(accounts, newAccounts)
            )
        accounts.clear()
        accounts.addAll(newAccounts)
        // Dispatching after the list is refilled means RecyclerView's notifications match the
        // contents it will read next.
        diffResult.dispatchUpdatesTo(this)
    }

}
