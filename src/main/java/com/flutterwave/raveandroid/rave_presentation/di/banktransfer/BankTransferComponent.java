/*
 * Declares the one injection method that fills in a BankTransferPaymentManager's dependencies.
 */
package com.flutterwave.raveandroid.rave_presentation.di.banktransfer;

import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferPaymentManager;

public interface BankTransferComponent {
    void inject(BankTransferPaymentManager bankTransferManager);
}
