/*
 * Injects dependencies into a BankTransferPresenter that was created elsewhere, for example by
 * newBankTransferPresenter. Six providers are stored at construction. injectMembers asks each
 * provider for a value and writes it through static setters: first through
 * BankTransferHandler_MembersInjector for four of them, then through this class's own setters for
 * all six. BankTransferPresenter_Factory also calls these static setters one by one, in the same
 * sequence.
 */
package com.flutterwave.raveandroid.banktransfer;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the factory, it has no view provider, because the view is a constructor argument supplied
 * by whoever builds the presenter.
 */
public final class BankTransferPresenter_MembersInjector implements MembersInjector<BankTransferPresenter> {
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<RemoteRepository> networkRequestProvider;
    private final Provider<PayloadToJson> payloadToJsonProvider;
    private final Provider<PayloadEncryptor> payloadEncryptorProvider;
    private final Provider<AmountValidator> amountValidatorProvider;
    private final Provider<DeviceIdGetter> deviceIdGetterProvider;

    /**
     * Providers are only stored; nothing is resolved until injectMembers runs.
     */
    public BankTransferPresenter_MembersInjector(Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadToJson> payloadToJsonProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadToJsonProvider = payloadToJsonProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
    }

    public static MembersInjector<BankTransferPresenter> create(Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadToJson> payloadToJsonProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        return new BankTransferPresenter_MembersInjector(eventLoggerProvider, networkRequestProvider, payloadToJsonProvider, payloadEncryptorProvider, amountValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Each setter writes straight to a field, which must be reachable from this package. Making
     * such a field private breaks compilation here and in the factory.
     */
    public static void injectAmountValidator(BankTransferPresenter instance, AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(BankTransferPresenter instance, DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(BankTransferPresenter instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(BankTransferPresenter instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(BankTransferPresenter instance, PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJson(BankTransferPresenter instance, PayloadToJson payloadToJson) {
        instance.payloadToJson = payloadToJson;
    }

    /**
     * The handler-level setters receive EventLogger, RemoteRepository, PayloadToJson and
     * PayloadEncryptor. The presenter-level setters then receive those again, plus AmountValidator
     * and DeviceIdGetter. Calling this twice on one presenter overwrites every field with fresh
     * provider values.
     */
    public void injectMembers(BankTransferPresenter instance) {
        BankTransferHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        BankTransferHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        BankTransferHandler_MembersInjector.injectPayloadToJson(instance, payloadToJsonProvider.get());
        BankTransferHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectAmountValidator(instance, amountValidatorProvider.get());
        injectNetworkRequest(instance, networkRequestProvider.get());
        injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        injectPayloadToJson(instance, payloadToJsonProvider.get());
        injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    }
}
