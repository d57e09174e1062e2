// Stand-in for the payment SDK: injects the rwfmobilemoney screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment;

public interface RwandaComponent {
    void inject(RwfMobileMoneyFragment fragment);
}
