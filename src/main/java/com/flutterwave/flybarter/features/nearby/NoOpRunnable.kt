/*
 * A shared Runnable that does nothing, used as an animation end action.
 */
package com.flutterwave.flybarter.features.nearby

object NoOpRunnable: Runnable {
    override fun run() {

    }
}
