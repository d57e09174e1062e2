/*
 * Holds the SaBankAccountUiContract$View supplied at construction and returns that same reference
 * from providesContract() to injection code.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.sabankaccount.SaBankAccountUiContract$View;

public class SaBankModule {

    private SaBankAccountUiContract$View view;

    public SaBankModule(SaBankAccountUiContract$View view) {
        this.view = view;
    }

    public SaBankAccountUiContract$View providesContract() {
        return view;
    }
}
