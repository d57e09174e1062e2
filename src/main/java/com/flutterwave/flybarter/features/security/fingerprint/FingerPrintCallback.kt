/*
 * Reports the outcome of a fingerprint prompt to its host: either a cancellation, or a success
 * that carries a crypto object.
 */
package com.flutterwave.flybarter.features.security.fingerprint

import android.hardware.fingerprint.FingerprintManager

/**
 * Callback on fingerprint authentication
 */

interface FingerPrintCallback {
    fun onCancelled()
    fun onAuthenticated(mCryptoObject: FingerprintManager.CryptoObject)
}
