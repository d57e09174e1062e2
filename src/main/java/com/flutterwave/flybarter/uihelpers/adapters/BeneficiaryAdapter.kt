/*
 * Shows a mutable list of beneficiaries as rows of beneficiary_list_item and passes taps and
 * delete requests to the two listeners given at construction. Each row's holder keeps the
 * beneficiary it last bound and sends that item to selectListener when the row is clicked. The
 * backing list changes only through removeItem and replaceItem. Both methods edit the list first
 * and then notify RecyclerView, so item count and positions stay in step.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.utilities.capitalizeWords

class BeneficiaryAdapter(
    private val beneficiaries: MutableList<Beneficiary>,
    val selectListener: Callbacks.OnBeneficiarySelectedListener,
    private val deleteListener: Callbacks.OnBeneficiaryDeletedListener
) :
    RecyclerView.Adapter<BeneficiaryAdapter.BeneficiaryViewHolder>() {


    /**
     * Leaves the list unchanged and only hands the item at position, with that position, to
     * deleteListener; position must be a valid index.
     */
    fun onDeleteItem(position: Int) {
        deleteListener.OnBeneficiaryDeletedListener(beneficiaries[position], position)
    }

    override fun getItemCount() = beneficiaries.size

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        holder.bind(beneficiaries[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.beneficiary_list_item, parent, false)
        return BeneficiaryViewHolder(itemView)
    }

    fun removeItem(position: Int, beneficiary: Beneficiary) {
        beneficiaries.removeAt(position)
        // The item is removed before notifying, so getItemCount already reflects the smaller size
        // when RecyclerView asks.
        notifyItemRemoved(position)
    }

    /**
     * Removes and reinserts at the same index, so the size ends unchanged; RecyclerView is told of
     * a removal followed by an insertion.
     */
    fun replaceItem(position: Int, beneficiary: Beneficiary) {
        removeItem(position, beneficiary)
        beneficiaries.add(position, beneficiary)
        notifyItemInserted(position)
    }

    inner class BeneficiaryViewHolder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView), View.OnClickListener {

        override fun onClick(v: View?) {
            selectListener.onBeneficiarySelected(beneficiary)
        }

        /**
         * Set by bind; because holders are recycled, onClick reports whichever beneficiary was
         * bound last.
         */
        lateinit var beneficiary: Beneficiary

        init {
            containerView.setOnClickListener(this)
        }

        fun bind(beneficiary: Beneficiary) {
            this.beneficiary = beneficiary

            // For example, bankName "Access" and account "0123" give "ACCESS - 0123"; a null
            // bankName leaves just "0123".
            val accountBank =
                beneficiary.bankName?.toUpperCase()?.let { it + " - " + beneficiary.accountNumber }
                    ?: beneficiary.accountNumber
            containerView.findViewById<TextView>(R.id.accountNumTV).text = accountBank

            containerView.findViewById<TextView>(R.id.nameTv).text = beneficiary.name.toLowerCase().capitalizeWords().toString()

            // Splits on whitespace and drops empty pieces, so "ada  lovelace king" yields the
            // initials "al" and a single word yields one letter.
            val names = beneficiary.name.split("\\s".toRegex()).filter { it.isNotEmpty() }
            if (names.isNotEmpty())
                containerView.findViewById<TextView>(R.id.initialsTv).text =
                    names[0].first().toString()

            if (names.size > 1)
                containerView.findViewById<TextView>(R.id.initialsTv).text =
                    containerView.findViewById<TextView>(R.id.initialsTv).text.toString() +
                            names[1].first().toString()
        }
    }
}
