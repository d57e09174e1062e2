// Stand-in for the payment SDK: injects the account screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.account.AccountFragment;

public interface AccountComponent {
    void inject(AccountFragment fragment);
}
