/*
 * Converts density-independent pixels to whole screen pixels using the context's display metrics.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

/**
 * Negative dp gives negative pixels, truncated toward zero.
 */
fun dpToPx(dp: Float, mContext: Context): Int {
    // toInt truncates, so 26.25px becomes 26.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.resources.displayMetrics).toInt()
}
