/*
 * Shows a fixed set of card actions as text rows and turns a tap on a row into the matching
 * listener callback, carrying that option's card id. The adapter hands each option to a view
 * holder. bind stores the option in the holder and sets the row's label. The click listener,
 * installed once when the holder is created, reads that stored option only when tapped. Because
 * holders are recycled, bind overwrites the option each time, so a tap reports the option most
 * recently bound to that row.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.CardMenuOption

/**
 * The options list is only read by position here and never changed, so the row count stays the
 * same for the adapter's lifetime.
 */
internal class CardMenuAdapter(private val cardOptions: List<CardMenuOption>, val onCardActionsClickedListener: Callbacks.OnCardActionsClickedListener):
    RecyclerView.Adapter<CardMenuAdapter.CardMenuViewHolder>(){
    
    override fun onBindViewHolder(holder: CardMenuViewHolder, position: Int) {
        val item = cardOptions[position]
        holder.bind(item)
    }
    
    override fun getItemCount(): Int {
        return cardOptions.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardMenuViewHolder {
        return CardMenuViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.card_menu_options_list_item,
            parent, false))
    }
    
    /**
     * Declared inner so its click handler can reach the adapter's onCardActionsClickedListener.
     */
    internal inner class CardMenuViewHolder(private val containerView: View): RecyclerView.ViewHolder(containerView){
        lateinit var cardMenuOption: CardMenuOption

        /**
         * The listener is attached once per holder instead of on every bind, so scrolling adds no
         * new listeners. It checks the bound option's type and forwards its cardId to the matching
         * callback.
         */
        init {
            containerView.findViewById<TextView>(ViewIds.actionTV).apply {
                this.setOnClickListener {
                    when (cardMenuOption) {
                        is CardMenuOption.FREEZE_CARD -> onCardActionsClickedListener.onFreezeCardClicked(cardMenuOption.cardId)
                        is CardMenuOption.UNFREEZE_CARD -> onCardActionsClickedListener.onUnfreezeCardClicked(cardMenuOption.cardId)
                        is CardMenuOption.TERMINATE_CARD -> onCardActionsClickedListener.onTerminateCardClicked(cardMenuOption.cardId)
                    }
                }
            }
        }
        
        /**
         * Sets the label for the option's type. Only the terminate option also changes the text
         * color, to the error red.
         */
        fun bind(cardMenuOption: CardMenuOption){
            this.cardMenuOption = cardMenuOption
            
            if(cardMenuOption is CardMenuOption.FREEZE_CARD){
                containerView.findViewById<TextView>(ViewIds.actionTV).apply{
                    text = "Freeze Card"
                }
            }

            else if(cardMenuOption is CardMenuOption.UNFREEZE_CARD){
                containerView.findViewById<TextView>(ViewIds.actionTV).apply{
                    text = "Unfreeze Card"
                }
            }
            
            else if(cardMenuOption is CardMenuOption.TERMINATE_CARD){
                containerView.findViewById<TextView>(ViewIds.actionTV).apply{
                    text = "Terminate Card"
                    setTextColor(ContextCompat.getColor(containerView.context, R.color.redError))
                }
            }
        }
        
    }
    
}
