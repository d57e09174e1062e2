/*
 * Keeps the GhMobileMoneyUiContract$View passed to the constructor and hands that same reference
 * back from providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyUiContract$View;

public class GhanaModule {

    private GhMobileMoneyUiContract$View view;

    public GhanaModule(GhMobileMoneyUiContract$View view) {
        this.view = view;
    }

    public GhMobileMoneyUiContract$View providesContract() {
        return view;
    }
}
