// Stand-in for the identity-verification vendor SDK (face scan): screen shape.
package com.jalvolia.zoom.sdk;

import android.content.res.Resources;
import android.util.DisplayMetrics;

final class DisplayUtils {

    private DisplayUtils() {
    }

    /** The long side of the screen over the short side (16:9 gives 1.78). */
    static float getScreenAspectRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide == 0 ? 1f : (float) longSide / shortSide;
    }
}
