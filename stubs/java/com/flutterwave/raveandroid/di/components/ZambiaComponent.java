// Stand-in for the payment SDK: injects the zmmobilemoney screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;

public interface ZambiaComponent {
    void inject(ZmMobileMoneyFragment fragment);
}
