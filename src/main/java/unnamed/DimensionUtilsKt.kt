package unnamed

import android.content.Context
import android.util.TypedValue

fun dpToPx(f: Float, mContext: Context): Int {
    // Unit 1 is COMPLEX_UNIT_DIP; toInt truncates, so 26.25px becomes 26.
    return TypedValue.applyDimension(1, f, mContext.resources.displayMetrics).toInt()
}
