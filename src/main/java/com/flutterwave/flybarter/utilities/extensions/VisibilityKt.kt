/*
 * Shows or hides the views together; hidden views use GONE, so they give up their layout space.
 */
package com.flutterwave.flybarter.utilities.extensions

import android.view.View

fun List<View>.setVisibilities(visible: Boolean) {
    this.forEach { view ->
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
