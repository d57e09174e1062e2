package com.flutterwave.flybarter.uihelpers

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The bank field of the transfer form: a picker that opens the bank list on a tap, or, in
 * sort-code mode, a field the user types into.
 */
class BankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    fun setSortCodeMode(sortCode: Boolean, pickerListener: OnClickListener?) {
        isFocusable = sortCode
        isFocusableInTouchMode = sortCode
        isCursorVisible = sortCode
        inputType = if (sortCode) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
        setOnClickListener(pickerListener)
    }
}
