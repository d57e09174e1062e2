/*
 * Filters an EditText after every change. Each character outside the regex's class is removed, and
 * the cursor goes just after whatever survives of the newly typed text.
 */
package com.flutterwave.flybarter.utilities.extensions

import android.widget.EditText
import com.flutterwave.flybarter.uihelpers.SimpleTextWatcher

fun EditText.allowCharactersForFullNameOnly() {
    this.addTextChangedListener(object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Detached while rewriting, because setText fires onTextChanged again and would
            // recurse; it is re-attached at the end.
            this@allowCharactersForFullNameOnly.removeTextChangedListener(this)

            val regex = "[^A-Za-z\u00c0-\u0215-. ]".toRegex()
            // The surviving part of the inserted text: pasting "a1b" at start 3 keeps "ab", so the
            // cursor lands at 5.
            val newString = if (count > 0)
                when {
                    s != null -> regex.replace(s.subSequence(start, start + count), "")
                    else -> ""
                }
            else ""

            // The whole text is filtered, not only the insertion.
            val filteredText = s?.let { regex.replace(it, "") }
            setText(filteredText)
            // If the computed position passes the end of the cleaned text, setSelection throws and
            // the cursor goes to the end instead.
            try {
                setSelection((start + newString.length))
            } catch (e: Exception) {
                val length = this@allowCharactersForFullNameOnly.text?.length ?: 0
                setSelection(Math.max(length, 0))
            }
            this@allowCharactersForFullNameOnly.addTextChangedListener(this)
        }
    })
}
