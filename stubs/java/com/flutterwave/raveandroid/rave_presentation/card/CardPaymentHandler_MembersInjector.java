// Stand-in for the payment SDK: fills the card handler
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.google.gson.Gson;

public final class CardPaymentHandler_MembersInjector {
    public static void injectCardNoValidator(CardPaymentHandler instance, CardNoValidator cardNoValidator) {
        instance.cardNoValidator = cardNoValidator;
    }

    public static void injectDeviceIdGetter(CardPaymentHandler instance, DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(CardPaymentHandler instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectGson(CardPaymentHandler instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectNetworkRequest(CardPaymentHandler instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(CardPaymentHandler instance, PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJsonConverter(CardPaymentHandler instance, PayloadToJsonConverter payloadToJsonConverter) {
        instance.payloadToJsonConverter = payloadToJsonConverter;
    }

    public static void injectTransactionStatusChecker(CardPaymentHandler instance, TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }
}
