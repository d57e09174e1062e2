/*
 * Keeps the UkUiContract$View given at construction and returns it unchanged from
 * providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.uk.UkUiContract$View;

public class UkModule {

    private UkUiContract$View view;

    public UkModule(UkUiContract$View view) {
        this.view = view;
    }

    public UkUiContract$View providesContract() {
        return view;
    }
}
