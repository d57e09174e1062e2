/*
 * Declares the one injection method that supplies an AccountPaymentManager's dependencies.
 */
package com.flutterwave.raveandroid.rave_presentation.di.account;

import com.flutterwave.raveandroid.rave_presentation.account.AccountPaymentManager;

public interface AccountComponent {
    void inject(AccountPaymentManager accountPayment);
}
