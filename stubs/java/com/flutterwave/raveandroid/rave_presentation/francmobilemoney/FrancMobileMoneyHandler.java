// Stand-in for the payment SDK: the francmobilemoney payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

public class FrancMobileMoneyHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;

    public FrancMobileMoneyHandler(FrancMobileMoneyContract$Interactor interactor) {
    }
}
