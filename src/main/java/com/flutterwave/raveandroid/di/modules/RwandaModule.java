/*
 * Keeps the RwfMobileMoneyUiContract$View handed to the constructor and returns that same
 * reference from providesContract() for injection.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyUiContract$View;

public class RwandaModule {

    private RwfMobileMoneyUiContract$View view;

    public RwandaModule(RwfMobileMoneyUiContract$View view) {
        this.view = view;
    }

    public RwfMobileMoneyUiContract$View providesContract() {
        return view;
    }
}
