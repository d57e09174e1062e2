// Stand-in for the payment SDK: the ussd screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.ussd;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdHandler;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

/**
 * Hands the view to UssdHandler; the injected fields are held but never read here.
 */
public class UssdPresenter extends UssdHandler {
    AmountValidator amountValidator;
    DeviceIdGetter deviceIdGetter;
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;
    PayloadToJson payloadToJson;

    public UssdPresenter(UssdUiContract$View view) {
        super(view);
    }
}
