package com.flutterwave.raveandroid.francMobileMoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import j.a;

/**
 * Sets the presenter's fields after it has been constructed, and holds one source per dependency.
 * The constructor and create take these sources in the same order as the fields are declared.
 */
public final class FrancMobileMoneyPresenter_MembersInjector implements a<FrancMobileMoneyPresenter> {
    private final l.a.a<EventLogger> eventLoggerProvider;

    private final l.a.a<RemoteRepository> networkRequestProvider;

    private final l.a.a<PayloadEncryptor> payloadEncryptorProvider;

    private final l.a.a<AmountValidator> amountValidatorProvider;

    private final l.a.a<PhoneValidator> phoneValidatorProvider;

    private final l.a.a<DeviceIdGetter> deviceIdGetterProvider;

    public FrancMobileMoneyPresenter_MembersInjector(l.a.a<EventLogger> eventLoggerProvider, l.a.a<RemoteRepository> networkRequestProvider, l.a.a<PayloadEncryptor> payloadEncryptorProvider, l.a.a<AmountValidator> amountValidatorProvider, l.a.a<PhoneValidator> phoneValidatorProvider, l.a.a<DeviceIdGetter> deviceIdGetterProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.phoneValidatorProvider = phoneValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
    }

    /**
     * The six arguments have distinct type parameters, so passing two of them in the wrong order
     * fails to compile rather than swapping dependencies.
     */
    public static a<FrancMobileMoneyPresenter> create(l.a.a<EventLogger> eventLoggerProvider, l.a.a<RemoteRepository> networkRequestProvider, l.a.a<PayloadEncryptor> payloadEncryptorProvider, l.a.a<AmountValidator> amountValidatorProvider, l.a.a<PhoneValidator> phoneValidatorProvider, l.a.a<DeviceIdGetter> deviceIdGetterProvider) {
        return new FrancMobileMoneyPresenter_MembersInjector(eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Assigns the field directly with no null check. The field must therefore stay non-private and
     * visible within this package.
     */
    public static void injectAmountValidator(FrancMobileMoneyPresenter instance, AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(FrancMobileMoneyPresenter instance, DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(FrancMobileMoneyPresenter instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(FrancMobileMoneyPresenter instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(FrancMobileMoneyPresenter instance, PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPhoneValidator(FrancMobileMoneyPresenter instance, PhoneValidator phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }

    /**
     * eventLogger, networkRequest and payloadEncryptor are each set twice, first through
     * FrancMobileMoneyHandler_MembersInjector and then through this class. Every write makes its
     * own get() call, so both writes hold the same object only if get() returns that object each
     * time.
     */
    public void injectMembers(FrancMobileMoneyPresenter instance) {
        com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_MembersInjector.injectEventLogger(instance, this.eventLoggerProvider.get());
        FrancMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        FrancMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectNetworkRequest(instance, networkRequestProvider.get());
        injectAmountValidator(instance, amountValidatorProvider.get());
        injectPhoneValidator(instance, phoneValidatorProvider.get());
        injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    }
}
