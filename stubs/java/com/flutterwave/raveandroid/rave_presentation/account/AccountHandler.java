// Stand-in for the payment SDK: the account payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.account;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.data.validators.UrlValidator;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

public class AccountHandler {
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    PayloadToJsonConverter payloadToJsonConverter;
    TransactionStatusChecker transactionStatusChecker;
    UrlValidator urlValidator;

    /**
     * The interactor is dropped, so no result ever reaches the caller, whereas the SDK's handler
     * keeps it to report back.
     */
    public AccountHandler(AccountContract.AccountInteractor interactor) {
    }
}
