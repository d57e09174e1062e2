// Stand-in for the payment SDK: fills the ussd presenter
package com.flutterwave.raveandroid.ussd;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

/**
 * Has only Dagger's static setters; no MembersInjector implementation, create method or
 * injectMembers.
 */
public final class UssdPresenter_MembersInjector {
    public static void injectAmountValidator(UssdPresenter instance, AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(UssdPresenter instance, DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(UssdPresenter instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(UssdPresenter instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(UssdPresenter instance, PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJson(UssdPresenter instance, PayloadToJson payloadToJson) {
        instance.payloadToJson = payloadToJson;
    }
}
