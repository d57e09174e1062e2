/*
 * Shows saved cards and bank accounts as rows, each with a masked identifier and a logo chosen by
 * type and card brand. bindCard stores the item in the holder and makes the holder itself the
 * row's click listener. A tap on a row therefore calls onCardRemoved on SavedCardsListener2 with
 * that item. Selection takes a separate path: onItemSelected is called from outside with a
 * position and reports that item through onCardSelected.
 */
package com.flutterwave.flybarter.uihelpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.SavedCardsAndAccount
import com.flutterwave.flybarter.uihelpers.adapters.SavedCardsListener2

class SavedCardsRecyclerAdapter(
    private var savedCardsAndAccounts: List<SavedCardsAndAccount>,
    val clickListeners: SavedCardsListener2
) :
    RecyclerView.Adapter<SavedCardsRecyclerAdapter.SavedCardViewHolder>() {

    inner class SavedCardViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * This is replaced on each bindCard, so onClick always reports the item the row shows now.
         */
        lateinit var savedCardsAndAccount: SavedCardsAndAccount

        fun bindCard(savedCardsAndAccount: SavedCardsAndAccount) {
            this.savedCardsAndAccount = savedCardsAndAccount
            itemView.setOnClickListener(this)

            itemView.findViewById<TextView>(ViewIds.maskedCardNoTV).text = savedCardsAndAccount.identifier

            // Type "Card" picks a brand logo, falling back to a generic card icon for an unlisted
            // brand. Type "Account" gets a bank icon. Any other type leaves the logo view as it
            // was.
            if (savedCardsAndAccount.type == "Card") {
                val logo = when (savedCardsAndAccount.cardType) {
                    "Verve" -> R.drawable.verve
                    "Visa" -> R.drawable.visa_logo
                    "Master Card" -> R.drawable.master_card_logo_svg
                    else -> R.drawable.cards_tab_icon
                }
                itemView.findViewById<ImageView>(ViewIds.savedCardlogoIV).setImageDrawable(itemView.context.getDrawable(logo))

            } else if (savedCardsAndAccount.type == "Account") {
                itemView.findViewById<ImageView>(ViewIds.savedCardlogoIV).setImageDrawable(itemView.context.getDrawable(R.drawable.bank_retro))
            }
        }

        override fun onClick(view: View?) {
            // The listener is set on itemView in bindCard, so only clicks from that view
            // are acted on.
            if (view?.id == itemView.id) {
                clickListeners.onCardRemoved(savedCardsAndAccount)
            }
        }
    }

    fun onItemSelected(position: Int) {
        // position must lie within savedCardsAndAccounts, or the lookup throws
        // IndexOutOfBoundsException.
        clickListeners.onCardSelected(savedCardsAndAccounts[position])
    }

    override fun onBindViewHolder(viewHolder: SavedCardViewHolder, position: Int) {
        viewHolder.bindCard(savedCardsAndAccounts[position])
    }

    override fun getItemCount(): Int {
        return savedCardsAndAccounts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedCardViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.saved_cards_list_item, parent, false
        )
        return SavedCardViewHolder(v)
    }
}
