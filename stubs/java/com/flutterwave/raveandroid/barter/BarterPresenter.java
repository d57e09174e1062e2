// Stand-in for the payment SDK: the barter screen presenter (validates and charges nothing)
package com.flutterwave.raveandroid.barter;

import android.content.Context;
import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterContract;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

public class BarterPresenter extends BarterHandler {
    /**
     * Unlike the SDK, no injection fills these fields, so each stays null.
     */
    AmountValidator amountValidator;
    DeviceIdGetter deviceIdGetter;
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;

    public BarterPresenter(Context context, BarterContract.Interactor view) {
        super(view);
    }
}
