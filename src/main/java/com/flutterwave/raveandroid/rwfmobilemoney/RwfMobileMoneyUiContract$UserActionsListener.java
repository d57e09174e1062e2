/*
 * Declares the calls a screen makes on its presenter: attaching and detaching the view, setting up
 * from a RavePayInitializer, and handing over the collected form values, keyed by string, for
 * checking or for running the transaction.
 */
package com.flutterwave.raveandroid.rwfmobilemoney;

import com.flutterwave.raveandroid.RavePayInitializer;
import com.flutterwave.raveandroid.ViewObject;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyContract;

import java.util.HashMap;

public interface RwfMobileMoneyUiContract$UserActionsListener extends RwfMobileMoneyContract.Handler {
    void onAttachView(RwfMobileMoneyUiContract$View ui);

    void onDetachView();

    void init(RavePayInitializer ravePayInitializer);

    void processTransaction(HashMap<String, ViewObject> mobileMoneyData, RavePayInitializer ravePayInitializer);

    void onDataCollected(HashMap<String, ViewObject> mobileMoneyData);
}
