/*
 * Shows receipt name and value pairs in rows, and a long press on a row copies its value to the
 * clipboard. Rows live in the mutable ReceiptItems list. addReceipts grows that list by appending,
 * computes a diff with ReceiptItemDiffCallback before replacing the contents, then tells the
 * RecyclerView what changed. bind reattaches the long-press listener each time a holder is reused,
 * so the listener always reads the current row's text.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.ReceiptItem
import com.flutterwave.flybarter.uihelpers.diffcallback.ReceiptItemDiffCallback

class ReceiptAdapter(private val ReceiptItems: MutableList<ReceiptItem> = mutableListOf()) : RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder>() {
    inner class ReceiptViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var receipt: ReceiptItem? = null



        fun bind(ReceiptItem: ReceiptItem){
            // Long press copies the item's value to the clipboard, labelled with its name
            view.setOnLongClickListener { clickedView ->
                view.context?.let {
                    val clipboardManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip's label is the name text and its content is the value text, both
                    // read from the pressed view.
                    val clip = ClipData.newPlainText(clickedView.findViewById<TextView>(R.id.itemName).text, clickedView.findViewById<TextView>(R.id.itemValue).text)
                    clipboardManager.setPrimaryClip(clip)
                    Toast.makeText(it, "${clickedView.findViewById<TextView>(R.id.itemName).text} copied!", Toast.LENGTH_SHORT).show()
                }
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // still receive it.
                false
            }
            receipt = ReceiptItem

            view.findViewById<TextView>(R.id.itemName).text = ReceiptItem.name
            view.findViewById<TextView>(R.id.itemValue).text = ReceiptItem.value

        }


    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {

        holder.bind(ReceiptItems[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.transaction_info_item,parent,false)
        return ReceiptViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return ReceiptItems.size
    }

    /**
     * Appends rather than replaces, e.g. 3 existing items plus 2 new ones give 5 rows. The diff is
     * taken before ReceiptItems is cleared, because the callback holds that same list object;
     * clearing it first would compare against an empty list.
     */
    fun addReceipts(transc: List<ReceiptItem>){
        val newList = mutableListOf<ReceiptItem>()
        newList.addAll(ReceiptItems)
        newList.addAll(transc)
        val diffUtil = DiffUtil.calculateDiff( ReceiptItemDiffCallback(ReceiptItems, newList ))
        ReceiptItems.clear()
        ReceiptItems.addAll(newList)
        diffUtil.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }
}
