// Stand-in for the payment SDK: the card screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.card;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.data.PhoneNumberObfuscator;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.CardExpiryValidator;
import com.flutterwave.raveandroid.validators.CvvValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.google.gson.Gson;

public class CardUiPresenter extends CardPaymentHandler {
    /**
     * Unlike the SDK, where Dagger injection fills these fields, nothing assigns them here, so
     * each stays null.
     */
    AmountValidator amountValidator;
    CardExpiryValidator cardExpiryValidator;
    CardNoValidator cardNoValidator;
    CvvValidator cvvValidator;
    DeviceIdGetter deviceIdGetter;
    EmailValidator emailValidator;
    EventLogger eventLogger;
    Gson gson;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    PhoneNumberObfuscator phoneNumberObfuscator;
    SharedPrefsRepo sharedManager;
    TransactionStatusChecker transactionStatusChecker;

    public CardUiPresenter(CardUiContract$View view) {
        super(view);
    }
}
