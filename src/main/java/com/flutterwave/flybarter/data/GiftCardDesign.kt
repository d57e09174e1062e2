/*
 * Maps gift card designs between a numeric id, a drawable resource and four singleton designs.
 * Both lookups fall back to DEFAULT for anything they do not recognise.
 */
package com.flutterwave.flybarter.data

import com.flutterwave.flybarter.R

/**
 * Class holding the design Id as well as the Resource Id
 *
 * */
sealed class GiftCardDesign(val cardDesignId : Int, val cardRes : Int) {

    object DEFAULT : GiftCardDesign(0, R.drawable.ic_custom_gift_card)
    object BARTERGIFTCARD : GiftCardDesign(1, R.drawable.ic_barter_gift_card_with_text)
   object CONGRATULATIONS : GiftCardDesign(2, R.drawable.ic_congrats_card)
   object HAPPYBIRTHDAY  : GiftCardDesign(3, R.drawable.ic_birthday_card)

    companion object{


         /**
          * Ids outside 0..3, such as -1 or 7, resolve to DEFAULT, so an unknown stored id still
          * yields a drawable.
          */
         fun getDesignFromId(id: Int): GiftCardDesign{
            return when(id){
                0 -> DEFAULT
                1 -> BARTERGIFTCARD
               2 -> CONGRATULATIONS
               3 -> HAPPYBIRTHDAY
                else -> DEFAULT
            }
        }

        /**
         * Compares the given id against the four drawables below, which are different resources
         * from the cardRes values, and any other id returns DEFAULT.
         */
        fun getDesignFromRes(res : Int) : GiftCardDesign{
            return when(res){
                R.drawable.ic_custom_gift -> DEFAULT
                R.drawable.ic_barter_gift -> BARTERGIFTCARD
              R.drawable.ic_congrats -> CONGRATULATIONS
              R.drawable.ic_birthday -> HAPPYBIRTHDAY
                else -> DEFAULT
            }
        }
    }
}
