// Stand-in for the payment SDK: injects the ach screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.ach.AchFragment;

public interface AchComponent {
    void inject(AchFragment fragment);
}
