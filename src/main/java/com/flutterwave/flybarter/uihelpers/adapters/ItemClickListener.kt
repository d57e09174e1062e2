/*
 * A single click callback that receives the clicked View.
 */
package com.flutterwave.flybarter.uihelpers.adapters

import android.view.View

interface ItemClickListener {
    fun onClick(v: View)
}
