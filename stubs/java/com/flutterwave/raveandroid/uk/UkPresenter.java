// Stand-in for the payment SDK: the uk screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.uk;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

public class UkPresenter extends UkHandler {
    AmountValidator amountValidator;
    DeviceIdGetter deviceIdGetter;
    EventLogger eventLogger;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;

    public UkPresenter(UkUiContract$View view) {
        // The stub handler's constructor ignores the view passed up here, so the view never gets
        // the progress and result callbacks the SDK handler sends to its interactor.
        super(view);
    }
}
