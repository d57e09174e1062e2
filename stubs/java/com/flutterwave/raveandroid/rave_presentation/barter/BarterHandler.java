// Stand-in for the payment SDK: the barter payment handler (makes no requests)
package com.flutterwave.raveandroid.rave_presentation.barter;

import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

public class BarterHandler {
    RemoteRepository networkRequest;
    PayloadEncryptor payloadEncryptor;

    public BarterHandler(BarterContract.Interactor interactor) {
    }
}
