// Stand-in for the payment SDK: fills the barter handler
package com.flutterwave.raveandroid.rave_presentation.barter;

import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

public final class BarterHandler_MembersInjector {
    public static void injectNetworkRequest(BarterHandler instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(BarterHandler instance, PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
