// Stand-in for the payment SDK: callbacks of the banktransfer payment method
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

public interface BankTransferContract {
    interface BankTransferInteractor {
    }
}
