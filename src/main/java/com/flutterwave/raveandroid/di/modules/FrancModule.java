/*
 * Holds a FrancMobileMoneyUiContract$View given at construction and returns that same reference
 * from providesContract() to injection code.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyUiContract$View;

public class FrancModule {

    private FrancMobileMoneyUiContract$View view;

    public FrancModule(FrancMobileMoneyUiContract$View view) {
        this.view = view;
    }

    public FrancMobileMoneyUiContract$View providesContract() {
        return view;
    }
}
