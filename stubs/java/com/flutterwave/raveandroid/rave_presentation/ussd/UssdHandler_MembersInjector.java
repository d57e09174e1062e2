// Stand-in for the payment SDK: fills the ussd handler
package com.flutterwave.raveandroid.rave_presentation.ussd;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

/**
 * Has only Dagger's static setters; no MembersInjector implementation, create method or
 * injectMembers.
 */
public final class UssdHandler_MembersInjector {
    public static void injectEventLogger(UssdHandler instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(UssdHandler instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(UssdHandler instance, PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJson(UssdHandler instance, PayloadToJson payloadToJson) {
        instance.payloadToJson = payloadToJson;
    }
}
