/*
 * Shows the wrapped PopupMenu on each click of its view.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank

import android.view.View
import android.widget.PopupMenu

internal class PopupMenuClickListener(private val menu: PopupMenu) : View.OnClickListener {
    override fun onClick(view: View) {
        menu.show()
    }
}
