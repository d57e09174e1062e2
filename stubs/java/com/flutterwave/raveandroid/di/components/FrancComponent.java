// Stand-in for the payment SDK: injects the francMobileMoney screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment;

public interface FrancComponent {
    void inject(FrancMobileMoneyFragment fragment);
}
