// Stand-in for the payment SDK: the banktransfer payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

/**
 * Drops its interactor; the SDK's handler keeps it for callbacks.
 */
public class BankTransferHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    PayloadToJson payloadToJson;

    public BankTransferHandler(BankTransferContract.BankTransferInteractor interactor) {
    }
}
