// Stand-in for the payment SDK: the ach screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.ach;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

public class AchPresenter extends AchHandler {
    /**
     * Unlike the SDK, no Dagger injection fills these fields here, so each stays null.
     */
    AmountValidator amountValidator;
    DeviceIdGetter deviceIdGetter;
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    PayloadToJsonConverter payloadToJsonConverter;
    SharedPrefsRepo sharedMgr;
    TransactionStatusChecker transactionStatusChecker;

    public AchPresenter(AchUiContract.View view) {
        super(view);
    }
}
