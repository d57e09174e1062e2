// Stand-in for the payment SDK: hands the banktransfer screen to its presenter
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.banktransfer.BankTransferUiContract;

public class BankTransferModule {

    private BankTransferUiContract.View view;

    public BankTransferModule(BankTransferUiContract.View view) {
        this.view = view;
    }

    public BankTransferUiContract.View providesContract() {
        return view;
    }
}
