/*
 * Keeps an EditText showing a money amount as the user types. Each edit strips the optional prefix
 * and the separators, treats the remaining digits as cents and rewrites the field.
 * beforeTextChanged records the cursor position and the text length, which afterTextChanged uses
 * to place the cursor again.
 */
package com.flutterwave.flybarter.utilities

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

class CurrencyTextWatcher(private val editText: EditText, val withCurrency: String = "") : TextWatcher {

    private var selectionStart = 0
    private var lengthBefore = 0


    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        // Typing 5 after "12.34" gives "12345", then 12345 / 100 = 123.45, which is passed to
        // formatMoney; digits that do not parse give "0.00".
        val oleString = s.toString().removePrefix(withCurrency).replace(".","").replace(",","")
        val money = (oleString.toDoubleOrNull())
        // The listener is detached while rewriting so that setText does not call afterTextChanged
        // again and loop.
        editText.removeTextChangedListener(this)
        editText.setText("$withCurrency${if (money != null) Utils.helpers.formatMoney((money / 100).toString()) else "0.00"}")

        editText.text?.length?.let { length ->
            val selection: Int = selectionStart + length - lengthBefore
            if (selection < 1 || selection > length) {
                Selection.setSelection(editText.text, length)
            } else {
                Selection.setSelection(editText.text, selection)
            }
        }

        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        selectionStart = editText.selectionStart
        lengthBefore = editText.length()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
