// Stand-in for the payment SDK: the uk payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.uk;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

public class UkHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;

    public UkHandler(UkContract.Interactor interactor) {
    }
}
