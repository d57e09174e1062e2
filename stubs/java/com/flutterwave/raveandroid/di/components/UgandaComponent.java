// Stand-in for the payment SDK: injects the ugmobilemoney screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment;

public interface UgandaComponent {
    void inject(UgMobileMoneyFragment fragment);
}
