// Stand-in for the payment SDK: the rwfmobilemoney payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

public class RwfMobileMoneyHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;

    public RwfMobileMoneyHandler(RwfMobileMoneyContract.Interactor interactor) {
    }
}
