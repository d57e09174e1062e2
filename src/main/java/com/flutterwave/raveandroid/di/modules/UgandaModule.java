/*
 * Stores the UgMobileMoneyUiContract$View passed to the constructor and hands that same reference
 * back from providesContract() for injection.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyUiContract$View;

public class UgandaModule {

    private UgMobileMoneyUiContract$View view;

    public UgandaModule(UgMobileMoneyUiContract$View view) {
        this.view = view;
    }

    public UgMobileMoneyUiContract$View providesContract() {
        return view;
    }
}
