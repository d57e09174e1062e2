/*
 * Declares the calls the franc mobile money screen makes on its presenter: attaching and detaching
 * the view, init with the payment settings, handing over collected field data keyed by name, and
 * processing a transaction. It also inherits every call of the handler contract.
 */
package com.flutterwave.raveandroid.francMobileMoney;

import com.flutterwave.raveandroid.RavePayInitializer;
import com.flutterwave.raveandroid.ViewObject;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyContract$Handler;

import java.util.HashMap;

public interface FrancMobileMoneyUiContract$UserActionsListener extends FrancMobileMoneyContract$Handler {
    void onAttachView(FrancMobileMoneyUiContract$View view);

    void onDetachView();

    void onDataCollected(HashMap<String, ViewObject> data);

    void init(RavePayInitializer ravePayInitializer);

    void processTransaction(HashMap<String, ViewObject> data, RavePayInitializer ravePayInitializer);
}
