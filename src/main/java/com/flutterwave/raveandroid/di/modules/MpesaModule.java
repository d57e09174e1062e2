/*
 * Stores the MpesaUiContract$View given at construction and returns it unchanged from
 * providesContract().
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.mpesa.MpesaUiContract$View;

public class MpesaModule {

    private MpesaUiContract$View view;

    public MpesaModule(MpesaUiContract$View view) {
        this.view = view;
    }

    public MpesaUiContract$View providesContract() {
        return view;
    }
}
