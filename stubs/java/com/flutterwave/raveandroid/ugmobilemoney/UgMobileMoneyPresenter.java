// Stand-in for the payment SDK: the ugmobilemoney screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.ugmobilemoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

public class UgMobileMoneyPresenter extends UgMobileMoneyHandler {
    AmountValidator amountValidator;
    DeviceIdGetter deviceIdGetter;
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    PhoneValidator phoneValidator;

    public UgMobileMoneyPresenter(UgMobileMoneyUiContract$View view) {
        // The stub handler's constructor ignores the view passed up here, so the view never gets
        // the progress and result callbacks the SDK handler sends to its interactor.
        super(view);
    }
}
