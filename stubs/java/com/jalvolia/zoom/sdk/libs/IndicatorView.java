// Stand-in for the identity-verification vendor SDK (face scan): the activity indicator view: a spinning progress bar.
package com.jalvolia.zoom.sdk.libs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class IndicatorView extends ProgressBar implements ColorableIndicator {

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    @Override
    public void setColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
