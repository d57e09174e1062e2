// Stand-in for the payment SDK: injects the barter screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.barter.BarterFragment;

public interface BarterComponent {
    void inject(BarterFragment fragment);
}
