// Stand-in for the payment SDK: the card payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.google.gson.Gson;

/**
 * Its constructor drops the interactor, while the SDK's handler keeps it to send charge callbacks.
 */
public class CardPaymentHandler {
    CardNoValidator cardNoValidator;
    DeviceIdGetter deviceIdGetter;
    EventLogger eventLogger;
    Gson gson;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    PayloadToJsonConverter payloadToJsonConverter;
    TransactionStatusChecker transactionStatusChecker;

    public CardPaymentHandler(CardContract.CardInteractor interactor) {
    }
}
