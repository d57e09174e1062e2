/*
 * Shows a date picker dialog that starts at today, or at a day/month/year array passed in the
 * arguments. It writes the chosen date into the EditText given to setEditText as day/month/year,
 * and dates after the current time cannot be picked.
 */
package com.flutterwave.flybarter.features.generatestatement

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    lateinit var editText: EditText

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // The picker's month is zero-based, so month 0 is written as 1.
        if (::editText.isInitialized) editText.setText("$day/${month + 1}/$year")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val c = Calendar.getInstance()
        var year = c.get(Calendar.YEAR)
        var month = c.get(Calendar.MONTH)
        var day = c.get(Calendar.DAY_OF_MONTH)

        arguments?.let {
            val dateArray = it.getStringArray("date_array_key")!!
            // The indexes follow the day/month/year text split on "/", and the month is shifted
            // back to zero-based for the picker.
            year = dateArray[2].toInt()
            month = dateArray[1].toInt() - 1
            day = dateArray[0].toInt()
        }


        val datePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)

        val datePicker = datePickerDialog.datePicker
        datePicker.maxDate = System.currentTimeMillis()

        return datePickerDialog

    }


    fun setEditText(view: View) {
        editText = view as EditText
    }


}
