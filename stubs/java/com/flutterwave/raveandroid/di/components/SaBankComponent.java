// Stand-in for the payment SDK: injects the sabankaccount screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment;

public interface SaBankComponent {
    void inject(SaBankAccountFragment fragment);
}
