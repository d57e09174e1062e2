// Stand-in for the payment SDK: injects the banktransfer screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.banktransfer.BankTransferFragment;

public interface BankTransferComponent {
    void inject(BankTransferFragment fragment);
}
