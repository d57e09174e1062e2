// Stand-in for the payment SDK: the sabankaccount payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.sabankaccount;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

/**
 * Drops its interactor argument; the SDK's handler keeps it for callbacks.
 */
public class SaBankAccountHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    TransactionStatusChecker transactionStatusChecker;

    public SaBankAccountHandler(SaBankAccountContract.Interactor interactor) {
    }
}
