// Stand-in for the payment SDK: injects the uk screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.uk.UkFragment;

public interface UkComponent {
    void inject(UkFragment fragment);
}
