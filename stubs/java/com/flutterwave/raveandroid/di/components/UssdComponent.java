// Stand-in for the payment SDK: injects the ussd screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.ussd.UssdFragment;

public interface UssdComponent {
    void inject(UssdFragment fragment);
}
