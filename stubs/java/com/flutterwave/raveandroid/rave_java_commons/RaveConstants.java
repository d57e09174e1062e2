// Stand-in for the payment SDK: constants the app reads
package com.flutterwave.raveandroid.rave_java_commons;

public class RaveConstants {
    /** Request code of the payment screen, as the app's result handler expects it. */
    public static final int RAVE_REQUEST_CODE = 4199;
    /** Addresses under the reserved .invalid name: the stand-in contacts no server. */
    public static final String LIVE_URL = "https://live.payments.invalid/";
    public static final String STAGING_URL = "https://staging.payments.invalid/";
}
