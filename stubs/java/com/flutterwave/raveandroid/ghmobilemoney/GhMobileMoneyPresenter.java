// Stand-in for the payment SDK: the ghmobilemoney screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.ghmobilemoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

public class GhMobileMoneyPresenter extends GhMobileMoneyHandler {
    AmountValidator amountValidator;
    DeviceIdGetter deviceIdGetter;
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    NetworkValidator networkValidator;
    PayloadEncryptor payloadEncryptor;
    PhoneValidator phoneValidator;

    public GhMobileMoneyPresenter(GhMobileMoneyUiContract$View view) {
        super(view);
    }
}
