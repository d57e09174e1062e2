// Stand-in for the payment SDK: the account screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.account;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.data.validators.UrlValidator;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AccountNoValidator;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.BankCodeValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator;
import com.flutterwave.raveandroid.validators.BvnValidator;
import com.flutterwave.raveandroid.validators.DateOfBirthValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

public class AccountUiPresenter extends AccountHandler {
    /**
     * Unlike the SDK, where Dagger injection fills these fields, nothing assigns them in this
     * stub, so each stays null.
     */
    AccountNoValidator accountNoValidator;
    AmountValidator amountValidator;
    BankCodeValidator bankCodeValidator;
    BvnValidator bvnValidator;
    DateOfBirthValidator dateOfBirthValidator;
    DeviceIdGetter deviceIdGetter;
    EmailValidator emailValidator;
    EventLogger eventLogger;
    BanksMinimum100AccountPaymentValidator minimum100AccountPaymentValidator;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    PayloadToJsonConverter payloadToJsonConverter;
    PhoneValidator phoneValidator;
    TransactionStatusChecker transactionStatusChecker;
    UrlValidator urlValidator;

    public AccountUiPresenter(AccountUiContract.View view) {
        super(view);
    }
}
