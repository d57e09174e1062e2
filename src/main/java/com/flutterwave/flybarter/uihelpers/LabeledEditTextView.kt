/*
 * A LinearLayout that inflates a label and an edit text into itself and keeps the BillProductField
 * it was built for. Callers set the label, hint and input type, read the entered text, and show
 * errors on the field.
 */
package com.flutterwave.flybarter.uihelpers

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.BillProductField

class LabeledEditTextView constructor(context: Context,
                                                              productField: BillProductField,
                                                              attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs initializers in declaration order. This works only because the lateinit fields
     * declared below have no initializers that would run after initViews has assigned them.
     */
    init { initViews(productField) }

    lateinit var productField: BillProductField


    private fun initViews(productField: BillProductField) {
        this.productField = productField
        inflate(context, R.layout.et_and_tv_compund_view, this)
        labelTV = findViewById(R.id.labelTV)
        editTextET = findViewById(R.id.editTextET)
    }


    private lateinit var editTextET: EditText
    private lateinit var labelTV: TextView

    fun setLabelAndHint(labelText : String,etHint : String){
            labelTV.text = labelText

           editTextET.hint = etHint
    }

    /**
     * The text is trimmed, so input made only of whitespace reads as an empty string.
     */
    fun getETText() = editTextET.text.toString().trim()

    fun setEtError(error: String?) {
        editTextET.error = error
        // The field takes focus so that the error set above is shown on it.
        editTextET.requestFocus()
    }

    fun setEtInputType(inputType: Int) {
        editTextET.inputType = inputType
    }
}
