// Stand-in for tsongkha spinnerdatepicker: an AlertDialog holding a DatePicker limited to a range; OK hands
// the picked date (month from 0) to the listener; the title shows the picked date when asked to.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;
import java.text.DateFormat;
import java.util.Calendar;

public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        android.widget.DatePicker.OnDateChangedListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker picker;
    private final OnDateSetListener callback;
    private final boolean showTitle;

    DatePickerDialog(Context context, OnDateSetListener callback, Calendar defaultDate, Calendar minDate,
                     Calendar maxDate, boolean showTitle, boolean showDaySpinner) {
        super(context);
        this.callback = callback;
        this.showTitle = showTitle;
        // the Holo theme gives the picker its spinners
        picker = new DatePicker(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        picker.setCalendarViewShown(false);
        picker.setMinDate(minDate.getTimeInMillis());
        picker.setMaxDate(maxDate.getTimeInMillis());
        picker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH), this);
        if (!showDaySpinner) {
            // This stub hides the day by looking up the platform's internal day spinner by id, so
            // if that id is missing the day column stays visible, unlike the library, whose own
            // spinner layout leaves the day out when showDaySpinner is false.
            View day = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) day.setVisibility(View.GONE);
        }
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
        onDateChanged(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
    }

    @Override
    public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (!showTitle) return;
        Calendar date = Calendar.getInstance();
        date.set(year, monthOfYear, dayOfMonth);
        setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(date.getTime()));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.clearFocus();
        if (callback != null) {
            callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        }
    }
}
