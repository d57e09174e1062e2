// Stand-in for aldoapps autoformatedittext: an EditText that, as the user types, groups the whole part of a
// number in thousands with commas ("1234567.5" shows "1,234,567.5"), keeping the cursor's place.
package com.aldoapps.autoformatedittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class AutoFormatEditText extends AppCompatEditText {
    private boolean formatting;

    public AutoFormatEditText(Context context) {
        super(context);
        init();
    }

    public AutoFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String text = s.toString();
                String formatted = format(text);
                if (formatted.equals(text)) return;
                int fromEnd = text.length() - Math.max(0, getSelectionEnd());
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
                setSelection(Math.max(0, formatted.length() - fromEnd));
            }
        });
    }

    /** Groups the digits before the decimal point; text that is not such a number stays as it is. */
    static String format(String text) {
        String plain = text.replace(",", "");
        int point = plain.indexOf('.');
        String whole = point < 0 ? plain : plain.substring(0, point);
        if (!whole.matches("\\d+")) return text;
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) grouped.append(',');
            grouped.append(whole.charAt(i));
        }
        return point < 0 ? grouped.toString() : grouped + plain.substring(point);
    }
}
