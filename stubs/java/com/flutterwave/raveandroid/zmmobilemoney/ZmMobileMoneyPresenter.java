// Stand-in for the payment SDK: the zmmobilemoney screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.zmmobilemoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

/**
 * Hands the view to ZmMobileMoneyHandler; its injected validators, logger, repository and
 * encryptor are never read here.
 */
public class ZmMobileMoneyPresenter extends ZmMobileMoneyHandler {
    AmountValidator amountValidator;
    DeviceIdGetter deviceIdGetter;
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    NetworkValidator networkValidator;
    PayloadEncryptor payloadEncryptor;
    PhoneValidator phoneValidator;

    public ZmMobileMoneyPresenter(ZmMobileMoneyUiContract$View view) {
        super(view);
    }
}
