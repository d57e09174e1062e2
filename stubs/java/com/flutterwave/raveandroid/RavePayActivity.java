// Stand-in for the payment SDK: the payment screen; it charges nothing and answers cancelled unless a test set nextResult
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.flutterwave.raveandroid.di.components.DaggerRaveUiComponent;
import com.flutterwave.raveandroid.di.modules.AndroidModule;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_core.di.DeviceIdGetterModule;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.di.DaggerRaveComponent;

/**
 * Builds the SDK's Dagger components and injects itself, then finishes at once with the outcome a
 * test asked for through {@link #nextResult}: cancelled unless a test set it.
 */
public class RavePayActivity extends Activity {
    public static final int RESULT_SUCCESS = RESULT_OK;
    public static final int RESULT_ERROR = RESULT_FIRST_USER;
    public static final int RESULT_CANCELLED = RESULT_CANCELED;

    /** The API address; the app sets it before launching. The stand-in sends nothing to it. */
    public static String BASE_URL;

    /**
     * Test hook: the outcome of the next payment (RESULT_SUCCESS, RESULT_ERROR or RESULT_CANCELLED),
     * used by this screen and by CardPaymentManager. Each payment resets it to RESULT_CANCELLED.
     */
    public static int nextResult = RESULT_CANCELLED;

    EventLogger eventLogger;
    SharedPrefsRepo sharedManager;

    /** Returns the outcome set for the next payment and resets it to cancelled. */
    public static synchronized int takeNextResult() {
        int result = nextResult;
        nextResult = RESULT_CANCELLED;
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        DaggerRaveUiComponent.builder()
                .androidModule(new AndroidModule(this))
                .raveComponent(DaggerRaveComponent.builder().deviceIdGetterModule(new DeviceIdGetterModule(deviceId)).build())
                .build()
                .inject(this);
        setResult(takeNextResult(), new Intent());
        finish();
    }
}
