// Stand-in for the payment SDK: the sabankaccount screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.sabankaccount;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

public class SaBankAccountPresenter extends SaBankAccountHandler {
    AmountValidator amountValidator;
    DeviceIdGetter deviceIdGetter;
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    SharedPrefsRepo sharedMgr;
    TransactionStatusChecker transactionStatusChecker;

    public SaBankAccountPresenter(SaBankAccountUiContract$View view) {
        // The stub handler's constructor ignores the view passed up here, so the view never gets
        // the progress and result callbacks the SDK handler sends to its interactor.
        super(view);
    }
}
