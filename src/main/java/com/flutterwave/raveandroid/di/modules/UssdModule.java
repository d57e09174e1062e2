/*
 * Holds the UssdUiContract$View passed at construction and returns that same reference from
 * providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ussd.UssdUiContract$View;

public class UssdModule {

    private UssdUiContract$View view;

    public UssdModule(UssdUiContract$View view) {
        this.view = view;
    }

    public UssdUiContract$View providesContract() {
        return view;
    }
}
