/*
 * A shared success listener for Void tasks that ignores the result.
 */
package com.flutterwave.flybarter.features.nearby

import com.google.android.gms.tasks.OnSuccessListener

object NoOpSuccessListener: OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
    }
}
