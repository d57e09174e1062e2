// Stand-in for tsongkha spinnerdatepicker: the date picker view, the platform's android.widget.DatePicker.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {
    public DatePicker(Context context) {
        super(context);
    }
}
