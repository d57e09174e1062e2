/*
 * Click listener that shows the given popup menu whenever its view is clicked.
 */
package com.flutterwave.flybarter.features.main

import android.view.View
import android.widget.PopupMenu

internal class PopupMenuClickListener(private val menu: PopupMenu) : View.OnClickListener {
    override fun onClick(v: View?) {
        menu.show()
    }
}
