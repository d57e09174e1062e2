// Stand-in for the payment SDK: the zmmobilemoney payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.zmmobilemoney;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

public class ZmMobileMoneyHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;

    public ZmMobileMoneyHandler(ZmMobileMoneyContract.Interactor interactor) {
    }
}
