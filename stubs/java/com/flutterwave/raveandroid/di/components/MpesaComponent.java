// Stand-in for the payment SDK: injects the mpesa screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.mpesa.MpesaFragment;

public interface MpesaComponent {
    void inject(MpesaFragment fragment);
}
