// Stand-in for the payment SDK: the banktransfer payment screen
package com.flutterwave.raveandroid.banktransfer;

import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferContract;

public interface BankTransferUiContract {
    interface View extends BankTransferContract.BankTransferInteractor {
    }
}
