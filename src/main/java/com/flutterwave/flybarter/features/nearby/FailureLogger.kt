/*
 * Handles failed Play services tasks, such as Nearby publishing, by formatting the stack trace.
 */
package com.flutterwave.flybarter.features.nearby

import com.google.android.gms.tasks.OnFailureListener
import java.util.Arrays

object FailureLogger: OnFailureListener {
    override fun onFailure(exception: Exception) {
        Arrays.toString(exception.stackTrace)
    }
}
