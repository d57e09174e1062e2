// Stand-in for the payment SDK: collects the payment settings and opens the payment screen
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

import com.flutterwave.raveandroid.rave_java_commons.RaveConstants;

/**
 * Only the values the app reads back (currency, country, staging) are kept; the other settings are
 * accepted and dropped, as the stand-in payment screen charges nothing.
 */
public class RaveUiManager {
    private final Activity activity;
    private String currency;
    private String country;
    private boolean staging;

    public RaveUiManager(Activity activity) {
        this.activity = activity;
    }

    public RaveUiManager setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    /** The payer's country; it is also what getCountry() reports. */
    public RaveUiManager setBarterCountry(String country) {
        this.country = country;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public RaveUiManager onStagingEnv(boolean staging) {
        this.staging = staging;
        return this;
    }

    public boolean isStaging() {
        return staging;
    }

    public RaveUiManager setEmail(String email) {
        return this;
    }

    public RaveUiManager setfName(String firstName) {
        return this;
    }

    public RaveUiManager setlName(String lastName) {
        return this;
    }

    public RaveUiManager setPhoneNumber(String phoneNumber, boolean displayPhoneNumber) {
        return this;
    }

    public RaveUiManager setPublicKey(String publicKey) {
        return this;
    }

    public RaveUiManager setEncryptionKey(String encryptionKey) {
        return this;
    }

    public RaveUiManager shouldDisplayFee(boolean displayFee) {
        return this;
    }

    public RaveUiManager allowSaveCardFeature(boolean allow) {
        return this;
    }

    public RaveUiManager setAmount(double amount) {
        return this;
    }

    public RaveUiManager setTxRef(String txRef) {
        return this;
    }

    public RaveUiManager setNarration(String narration) {
        return this;
    }

    public RaveUiManager acceptCardPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptAccountPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptUssdPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptUkPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptSaBankPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptGHMobileMoneyPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptMpesaPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptAchPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptUgMobileMoneyPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptZmMobileMoneyPayments(boolean accept) {
        return this;
    }

    public RaveUiManager acceptRwfMobileMoneyPayments(boolean accept) {
        return this;
    }

    /** Opens the payment screen; its outcome comes back to the activity's onActivityResult. */
    public void initialize() {
        // Unlike the library's initialize, which puts the collected payment settings into this
        // intent as an extra for the payment screen to read, this intent carries no extras, and
        // RavePayActivity reads none.
        activity.startActivityForResult(new Intent(activity, RavePayActivity.class), RaveConstants.RAVE_REQUEST_CODE);
    }
}
