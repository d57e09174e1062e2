/*
 * Binds a fixed list of bill beneficiaries to rows inflated from beneficiary_list_item, one row
 * per entry. The adapter never changes the list, so the row count is simply its size.
 */
package com.flutterwave.flybarter.bills

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.BillerBeneficiary

/**
 * Rows of saved bill customers; tapping a row hands its BillerBeneficiary to listener.
 */
class BeneficiaryAdapter2(
    private val beneficiaries: List<BillerBeneficiary>,
    private val listener: (beneficiary: BillerBeneficiary) -> Unit
) : RecyclerView.Adapter<BeneficiaryAdapter2.ViewHolder>() {

    class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.beneficiary_list_item, parent, false)
    )

    override fun getItemCount() = beneficiaries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val beneficiary = beneficiaries[position]
        // A null or empty customerName falls back to productName. For example, customerName ""
        // with productName "Cable" gives "Cable".
        val name = beneficiary.customerName.orEmpty().ifEmpty { beneficiary.productName }
        // The initial is the first character upper-cased, so an empty name gives an empty initial
        // rather than an error.
        holder.itemView.findViewById<TextView>(ViewIds.initialsTv).text = name.take(1).uppercase()
        holder.itemView.findViewById<TextView>(ViewIds.nameTv).text = name
        holder.itemView.findViewById<TextView>(ViewIds.accountNumTV).text = beneficiary.customerId
        holder.itemView.setOnClickListener { listener(beneficiary) }
    }
}
