/*
 * Shows a list of beneficiaries as rows, each with a name, an "<country> account" line, bank
 * details, up to two initials and a coloured avatar. onCreateViewHolder inflates the row layout,
 * and onBindViewHolder hands the beneficiary at that position to the holder's bind. bind fills
 * every view and sets the row's click to pass that same beneficiary to listener. The list is fixed
 * at construction, and no method replaces it.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Random

class BeneficiaryAdapter3(
    private val recentContacts: List<Beneficiary>,
    private val listener: (beneficiary: Beneficiary) -> Unit
) : RecyclerView.Adapter<BeneficiaryAdapter3.BeneficiaryViewHolder>() {

    /**
     * Hex colour strings in the form Color.parseColor reads; the avatar tint is picked from these
     * at random.
     */
    private val cardColors = listOf(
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

    inner class BeneficiaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(beneficiary: Beneficiary) {
            itemView.setOnClickListener { listener(beneficiary) }

            itemView.findViewById<TextView>(ViewIds.titleTV).text = beneficiary.name
            itemView.findViewById<TextView>(ViewIds.countryTypeAccountTV).text = "${beneficiary.country} account"
            // With a bank name, the line is the bank name, a spaced hyphen, then the account
            // number; with a null bank name, it is the account number alone.
            itemView.findViewById<TextView>(ViewIds.bankInfoTV).text =
                if (beneficiary.bankName != null) "${beneficiary.bankName} - ${beneficiary.accountNumber}"
                else beneficiary.accountNumber

            // The name is upper-cased, split on whitespace and stripped of empty pieces, so " ada
            // obi " gives [ADA, OBI] and the initials "AO". A one-word name gives one letter, and
            // any words after the second are ignored.
            val initialsList =
                beneficiary.name.toUpperCase().split("\\s".toRegex()).filter { it.isNotEmpty() }

            if (initialsList.isNotEmpty()) {
                itemView.findViewById<TextView>(ViewIds.initialsTV).text = "${initialsList[0].first()}"
            }

            if (initialsList.size > 1) {
                itemView.findViewById<TextView>(ViewIds.initialsTV).text =
                    "${itemView.findViewById<TextView>(ViewIds.initialsTV).text}${initialsList[1].first()}"
            }

            // Tint the avatar background with a randomly picked colour
            ContextCompat.getDrawable(itemView.context, R.drawable.nearby_inner_circle_bg)?.let {
                // A fresh random index is drawn each time bind runs, so the same beneficiary can
                // get a different colour when its row is bound again.
                it.setColorFilter(Color.parseColor(cardColors[Random().nextInt(cardColors.size)]), PorterDuff.Mode.SRC_IN)
                itemView.findViewById<CircleImageView>(ViewIds.profileIV).setImageDrawable(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.recent_contacts_list_item,
            parent, false
        )

        return BeneficiaryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return recentContacts.size
    }

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        holder.bind(recentContacts[position])
    }
}
