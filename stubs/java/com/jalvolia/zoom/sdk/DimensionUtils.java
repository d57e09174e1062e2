// Stand-in for the identity-verification vendor SDK (face scan): dp/px conversion with the system display density.
package com.jalvolia.zoom.sdk;

import android.content.res.Resources;

final class DimensionUtils {

    private DimensionUtils() {
    }

    static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
