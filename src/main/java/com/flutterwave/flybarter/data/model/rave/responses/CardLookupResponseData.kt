/*
 * Models one saved-card entry that also acts as its own FastAdapter list row, so a parsed lookup
 * list can be handed straight to an adapter. FastAdapter uses the layout and type ids to build a
 * ViewHolder, then calls bindView. bindView formats the nested card's masked number and picks a
 * brand logo from card_brand.
 */
package com.flutterwave.flybarter.data.model.rave.responses

import android.view.View
import androidx.core.content.ContextCompat
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.utilities.Utils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.android.synthetic.main.saved_card_list_item.view.*

data class CardLookupResponseData(val device:String,
                                  val mobile_number:String,
                                  val email:String,
                                  val card_hash:String,
                                  val card: CardLookupResponseCard):AbstractItem<CardLookupResponseData, CardLookupResponseData.ViewHolder>() {
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)
    override fun getLayoutRes(): Int = R.layout.saved_card_list_item

    // Every instance reports the same type id, so FastAdapter treats all saved-card rows as one
    // view type.
    override fun getType(): Int = R.id.rave_saved_cards
    override fun isEnabled(): Boolean = true
    class ViewHolder(itemView: View):FastAdapter.ViewHolder<CardLookupResponseData>(itemView){
        /**
         * Nothing to release here, because bindView sets the number text and the logo drawable on
         * every non-null item.
         */
        override fun unbindView(item: CardLookupResponseData) {}
        override fun bindView(item: CardLookupResponseData?, payloads: MutableList<Any>) {
            // A null item leaves the views as they were from an earlier bind.
            if(item!=null){
                itemView.cardNoTv.text=Utils.helpers.formatCardNumber(item.card.masked_pan)
                // Brand match ignores case; an unknown brand sets no logo, so brandIv is
                // cleared of any drawable it already had.
                if(item.card.card_brand.equals("visa",true))
                    itemView.brandIv.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.visa_logo))
                else if(item.card.card_brand.equals("mastercard",true))
                    itemView.brandIv.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.master_card_logo_svg))
                else if(item.card.card_brand.equals("verve",true))
                    itemView.brandIv.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.verve))
                else
                    itemView.brandIv.setImageDrawable(null)
            }
        }
    }
    // Card details nested under each entry; bindView reads masked_pan for the text and card_brand
    // for the logo.
    data class CardLookupResponseCard(val masked_pan: String, val card_brand: String)
}
