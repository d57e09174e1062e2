/*
 * A dialog that runs a fingerprint check on a supplied CryptoObject and reports the outcome to a
 * FingerPrintCallback. The caller sets the listener, crypto object and mode before showing it.
 * onCreateView wires the buttons and a FingerprintUiHelper, and onResume/onPause start and stop
 * the sensor. The helper calls back into onAuthenticated or onError, and choosing the password
 * path cancels through the listener and closes the dialog.
 */
package com.flutterwave.flybarter.features.security.fingerprint;

import android.app.DialogFragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.flutterwave.flybarter.R;

public class FingerprintDialogFragment extends DialogFragment
        implements TextView.OnEditorActionListener, FingerprintUiHelper.FingerprintCallback {

    private Button cancelButton;
    private Button passwordButton;
    private View fingerprintContainer;
    private FingerprintManager.CryptoObject cryptoObject;
    private FingerprintUiHelper uiHelper;
    private AppCompatActivity activity;
    private InputMethodManager inputMethodManager;
    private FingerPrintCallback listener;
    /**
     * Must be set before the dialog is shown, because onCreateView and onResume read it.
     */
    private Mode mode = Mode.FINGERPRINT;

    /**
     * Setting PASSWORD makes updateButtons() notify listener.onCancelled() and dismiss; listening
     * on the sensor then stops.
     */
    private void switchToPassword() {
        mode = Mode.PASSWORD;
        updateButtons();
        uiHelper.stopListening();
    }

    /**
     * NEW_FINGERPRINT_ENROLLED matches no case, so the layout stays as inflated.
     */
    private void updateButtons() {
        switch (mode) {
            case FINGERPRINT:
                cancelButton.setText("Cancel");
                passwordButton.setText("Use password");
                fingerprintContainer.setVisibility(View.VISIBLE);
                break;
            case PASSWORD:
                listener.onCancelled();
                dismiss();
                break;
        }
    }

    /**
     * Called by the helper about 1.3 s after a match. dismiss() can throw IllegalStateException,
     * for example once the fragment's state is saved, and this falls back to onError().
     */
    @Override
    public void onAuthenticated() {
        try {
            listener.onAuthenticated(cryptoObject);
            dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            onError();
        }
    }

    public void setListener(FingerPrintCallback listener) {
        this.listener = listener;
    }

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) getActivity();
        inputMethodManager = context.getSystemService(InputMethodManager.class);
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance across configuration changes, so the crypto object, listener and mode
        // set before show() survive.
        setRetainInstance(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().setTitle("Sign in");

        View mFingerDialogContainer = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);

        cancelButton = (Button) mFingerDialogContainer.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        passwordButton = (Button) mFingerDialogContainer.findViewById(R.id.second_dialog_button);
        passwordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == Mode.FINGERPRINT) {
                    switchToPassword();
                }
            }
        });

        fingerprintContainer = mFingerDialogContainer.findViewById(R.id.fingerprint_container);

        // This fragment is the helper's callback, receiving onAuthenticated() and onError().
        uiHelper = new FingerprintUiHelper(
                activity.getSystemService(FingerprintManager.class),
                (ImageView) mFingerDialogContainer.findViewById(R.id.fingerprint_icon),
                (TextView) mFingerDialogContainer.findViewById(R.id.fingerprint_status), this);

        updateButtons();

        // Without hardware or enrolled fingerprints the dialog cancels through the listener and
        // dismisses at once.
        if (!uiHelper.isAvailable()) {
            switchToPassword();
        }
        return mFingerDialogContainer;
    }

    @Override
    public void onError() {
        try {
            Toast.makeText(activity, "An error occurred using this authentication method. Please try again", Toast.LENGTH_SHORT).show();

            dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the sensor while the dialog is not in the foreground. onResume restarts it only in
        // FINGERPRINT mode.
        uiHelper.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mode == Mode.FINGERPRINT) {
            uiHelper.startListening(cryptoObject);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            return true;
        }
        return false;
    }

    public enum Mode {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED,
        PASSWORD
    }
}
