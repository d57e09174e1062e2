/*
 * Shows product types as checkable rows and tracks which rows are ticked by their positions in
 * productTypes. A tick goes from the checkbox to onCheckedChanged, which updates selectedPositions
 * and passes the type and its new state to the listener. Binding reads selectedPositions back, so
 * a recycled row shows the state of the type it now holds.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.ProductType

class ProductTypeAdapter(
    val productTypes: List<ProductType>,
    val listener: Callbacks.OnProductTypeClickListener
) :
    RecyclerView.Adapter<ProductTypeAdapter.ProductTypeViewHolder>() {


    /**
     * Holds positions, not objects, of ticked types, and is the only record of selection, since
     * row views and their checkboxes are recycled.
     */
    val selectedPositions = mutableListOf<Int>()


    override fun getItemCount(): Int {
        return productTypes.size
    }

    override fun onBindViewHolder(holder: ProductTypeAdapter.ProductTypeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductTypeAdapter.ProductTypeViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.tx_product_type_list_item,
            parent, false
        )

        return ProductTypeViewHolder(v)
    }

    inner class ProductTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        CompoundButton.OnCheckedChangeListener {

        init {
            itemView.findViewById<CheckBox>(ViewIds.checkbox).setOnCheckedChangeListener(this)
        }

        //can be accessed outside
        lateinit var productType: ProductType

        fun bind(position: Int) {

            productType = productTypes[position]
            itemView.findViewById<TextView>(ViewIds.titleTV).text = productType.name

            // The listener is detached while the box is set from selectedPositions, so restoring a
            // recycled row's state doesn't fire onCheckedChanged and report a tick or untick the
            // user never made.
            itemView.findViewById<CheckBox>(ViewIds.checkbox).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(ViewIds.checkbox).isChecked =
                selectedPositions.contains(position)
            itemView.findViewById<CheckBox>(ViewIds.checkbox).setOnCheckedChangeListener(this)

        }


        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                // The position comes from looking up the stored type with indexOf, which gives the
                // first equal item, rather than from the position passed to bind.
                selectedPositions.add(productTypes.indexOf(productType))

            } else {
                selectedPositions.remove(productTypes.indexOf(productType))
            }

            listener.onProductTypeClicked(productType, isChecked)
        }

    }
}
