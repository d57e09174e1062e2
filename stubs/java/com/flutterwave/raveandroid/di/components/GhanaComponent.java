// Stand-in for the payment SDK: injects the ghmobilemoney screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment;

public interface GhanaComponent {
    void inject(GhMobileMoneyFragment fragment);
}
