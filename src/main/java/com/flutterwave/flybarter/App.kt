package com.flutterwave.flybarter

import android.content.Context

/**
 * The application context, set by FlyBarterApp when the app starts.
 */
object App {
    var context: Context? = null
}
