/*
 * Drives one fingerprint scan through FingerprintManager and mirrors its progress in an icon and a
 * status text. startListening() starts a cancellable scan with this object as the system callback.
 * The system callbacks show error, hint or success states; errors and hints revert to the touch
 * prompt after 1.6 s. Success and non-cancel errors are forwarded to FingerprintCallback after a
 * short delay, and stopListening() cancels silently.
 */
package com.flutterwave.flybarter.features.security.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import com.flutterwave.flybarter.R;

public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    private CancellationSignal cancellationSignal;
    private final FingerprintCallback callback;
    private final TextView statusText;
    private final FingerprintManager fingerprintManager;
    private final ImageView icon;
    /**
     * Set by stopListening() so the error the system reports for our own cancel does not reach the
     * callback.
     */
    private boolean selfCancelled;


    /**
     * Restores the idle prompt after showMessage() has shown an error or hint.
     */
    private Runnable resetTouchHint = new Runnable() {
        @Override
        public void run() {
            statusText.setTextColor(androidx.core.content.ContextCompat.getColor(statusText.getContext(), R.color.hint_color));
            statusText.setText("Touch sensor");
            icon.setImageResource(R.drawable.fingerprint);
        }
    };

    FingerprintUiHelper(FingerprintManager manager,
                        ImageView icon, TextView statusText, FingerprintCallback callback) {
        fingerprintManager = manager;
        this.icon = icon;
        this.statusText = statusText;
        this.callback = callback;
    }

    /**
     * Each call cancels the pending reset before scheduling a new one. A failure at 0 s followed
     * by another at 1 s returns the prompt at 2.6 s, not 1.6 s.
     */
    private void showMessage(CharSequence message) {
        icon.setImageResource(R.drawable.ic_fingerprint_error);
        statusText.setText(message);
        statusText.setTextColor(androidx.core.content.ContextCompat.getColor(statusText.getContext(), R.color.warning_color));
        statusText.removeCallbacks(resetTouchHint);
        statusText.postDelayed(resetTouchHint, 1600);
    }

    public boolean isAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Does nothing when isAvailable() is false. The zero flags and null handler mean callbacks
     * arrive on the main thread.
     */
    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        if (!isAvailable()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        // Cleared so that errors from this new scan are reported.
        selfCancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        icon.setImageResource(R.drawable.ic_fp_40_px);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        // Shows the system message, then calls onError() after the same 1.6 s it stays visible.
        if (!selfCancelled) {
            showMessage(errString);
            icon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                }
            }, 1600);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A non-matching finger does not end the scan, so only the message changes.
        showMessage("Fingerprint not recognized");
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showMessage(helpString);

    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Cancels any pending reset so it cannot overwrite the success state during the 1.3 s
        // before onAuthenticated().
        statusText.removeCallbacks(resetTouchHint);
        icon.setImageResource(R.drawable.ic_fingerprint_success);
        statusText.setTextColor(androidx.core.content.ContextCompat.getColor(statusText.getContext(), R.color.success_color));
        statusText.setText("Fingerprint recognized");
        icon.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onAuthenticated();
            }
        }, 1300);
    }

    public interface FingerprintCallback {
        void onAuthenticated();
        void onError();
    }
}
