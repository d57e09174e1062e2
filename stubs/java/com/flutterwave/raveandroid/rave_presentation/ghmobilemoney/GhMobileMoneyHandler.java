// Stand-in for the payment SDK: the ghmobilemoney payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

public class GhMobileMoneyHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;

    public GhMobileMoneyHandler(GhMobileMoneyContract.Interactor interactor) {
    }
}
