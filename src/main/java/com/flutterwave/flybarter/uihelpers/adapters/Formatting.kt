/*
 * String extensions that each default their argument to the receiver: money with a naira sign, a
 * fraction shown as a percent, and a colour code parsed to an int.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.graphics.Color
import com.flutterwave.flybarter.utilities.Utils

fun String.formatCurrency(money: String = this):String{
     return if (money != "0.0"){
        "\u20A6"+Utils.helpers.formatMoney(money)
    }else{
        "Free"
    }
}
fun String.formatPercentage(percentage: String = this):String{
     return "${percentage.toDouble()*100}%"
}
fun String.toColor(colorCode: String = this):Int{
     return Color.parseColor(colorCode)
}
