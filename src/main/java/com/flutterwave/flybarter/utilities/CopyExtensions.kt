/*
 * Two small extensions: one makes a view copy fixed text to the clipboard when tapped, and the
 * other turns empty strings into null.
 */
package com.flutterwave.flybarter.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

fun View.setCopyOnClick(label: String, textToBeCopied: String) {
    setOnClickListener {
        // If the clipboard service is unavailable, the copy is skipped but the toast below still
        // shows.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(label, textToBeCopied)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(context, "$label Copied!", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Only a string of length zero becomes null; a string of spaces is returned as is.
 */
fun String.toNullIfEmpty(): String?{
    return if(isEmpty()) null
    else this
}
