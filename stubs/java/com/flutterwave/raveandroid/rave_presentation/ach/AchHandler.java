// Stand-in for the payment SDK: the ach payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.ach;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

/**
 * Drops its interactor argument; the SDK's handler keeps it for callbacks.
 */
public class AchHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    PayloadToJsonConverter payloadToJsonConverter;
    TransactionStatusChecker transactionStatusChecker;

    public AchHandler(AchContract$Interactor interactor) {
    }
}
