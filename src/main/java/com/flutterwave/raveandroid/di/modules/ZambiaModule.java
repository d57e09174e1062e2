/*
 * Stores the ZmMobileMoneyUiContract$View handed to the constructor and returns that same
 * reference from providesContract() for injection code.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyUiContract$View;

public class ZambiaModule {

    private ZmMobileMoneyUiContract$View view;

    public ZambiaModule(ZmMobileMoneyUiContract$View view) {
        this.view = view;
    }

    public ZmMobileMoneyUiContract$View providesContract() {
        return view;
    }
}
