/*
 * Fills the dependency fields of an already built RwfMobileMoneyPresenter through Dagger's
 * MembersInjector contract. The six providers are stored at construction and are not asked for
 * anything until injectMembers runs. At that point the presenter is first handed to
 * RwfMobileMoneyHandler_MembersInjector for the logger, network and encryptor fields. It then goes
 * through this class's own static setters for those same three plus the amount validator, phone
 * validator and device id getter. Each static setter can also be called on its own to set one
 * field.
 */
package com.flutterwave.raveandroid.rwfmobilemoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RwfMobileMoneyPresenter_MembersInjector implements MembersInjector<RwfMobileMoneyPresenter> {
    /**
     * Each field holds a provider rather than a value, so every injection makes its own get() call
     * and nothing here keeps the objects it receives.
     */
    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<RemoteRepository> networkRequestProvider;

    private final Provider<PayloadEncryptor> payloadEncryptorProvider;

    private final Provider<AmountValidator> amountValidatorProvider;

    private final Provider<PhoneValidator> phoneValidatorProvider;

    private final Provider<DeviceIdGetter> deviceIdGetterProvider;

    /**
     * Only stores the providers; none of them is called here, so a provider that cannot yet supply
     * its object does not fail at this point.
     */
    public RwfMobileMoneyPresenter_MembersInjector(Provider<EventLogger> eventLoggerProvider,
                                                   Provider<RemoteRepository> networkRequestProvider,
                                                   Provider<PayloadEncryptor> payloadEncryptorProvider,
                                                   Provider<AmountValidator> amountValidatorProvider,
                                                   Provider<PhoneValidator> phoneValidatorProvider,
                                                   Provider<DeviceIdGetter> deviceIdGetterProvider) {

        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.phoneValidatorProvider = phoneValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
    }

    /**
     * Static creator that does the same as the constructor but is typed as the MembersInjector
     * interface; the six providers are passed through by position, so their order must match the
     * constructor's parameter list.
     */
    public static MembersInjector<RwfMobileMoneyPresenter> create(
            Provider<EventLogger> eventLoggerProvider,
            Provider<RemoteRepository> networkRequestProvider,
            Provider<PayloadEncryptor> payloadEncryptorProvider,
            Provider<AmountValidator> amountValidatorProvider,
            Provider<PhoneValidator> phoneValidatorProvider,
            Provider<DeviceIdGetter> deviceIdGetterProvider) {

        return new RwfMobileMoneyPresenter_MembersInjector(eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, deviceIdGetterProvider);
    }


    /**
     * Each static setter writes straight into a presenter field, so those fields cannot be
     * private; no check is made, so a null argument is stored as null.
     */
    public static void injectAmountValidator(RwfMobileMoneyPresenter instance, AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(RwfMobileMoneyPresenter instance, DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(RwfMobileMoneyPresenter instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(RwfMobileMoneyPresenter instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(RwfMobileMoneyPresenter instance, PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPhoneValidator(RwfMobileMoneyPresenter instance, PhoneValidator phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }


    /**
     * Runs on a presenter that already exists and overwrites whatever these fields held before.
     */
    @Override
    public void injectMembers(RwfMobileMoneyPresenter instance) {
        // The logger, network and encryptor providers are each asked twice, once for these
        // handler-side setters and again below, so a provider that returns a new object per call
        // may leave the two matching fields holding different instances.
        RwfMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        RwfMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        RwfMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectNetworkRequest(instance, networkRequestProvider.get());
        injectAmountValidator(instance, amountValidatorProvider.get());
        injectPhoneValidator(instance, phoneValidatorProvider.get());
        injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    }
}
