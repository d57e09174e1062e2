// Stand-in for the payment SDK: the ugmobilemoney payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.ugmobilemoney;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

public class UgMobileMoneyHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;

    public UgMobileMoneyHandler(UgMobileMoneyContract.Interactor interactor) {
    }
}
