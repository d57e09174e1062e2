/*
 * A click listener that shows the given PopupMenu each time the view is clicked.
 */
package com.flutterwave.flybarter.features.generatestatement

import android.view.View
import android.widget.PopupMenu

internal class ShowMenuClickListener(private val menu: PopupMenu) : View.OnClickListener {

    override fun onClick(v: View?) {
        menu.show()
    }
}
