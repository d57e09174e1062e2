/*
 * Fills the dependency fields of an AchPresenter that already exists, under Dagger's
 * MembersInjector contract. The eight providers are stored once. injectMembers asks each provider
 * for a value and writes it through static setters: first through AchHandler_MembersInjector, then
 * through this class's own setters. The static setters can also be called one at a time by code
 * that builds the presenter itself. The providers are the only state, so one injector can fill any
 * number of presenters.
 */
package com.flutterwave.raveandroid.ach;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Eight providers, one per dependency. EventLogger, RemoteRepository, TransactionStatusChecker,
 * PayloadToJsonConverter and PayloadEncryptor feed both the handler-level and the presenter-level
 * setters; the other three feed only the presenter-level ones.
 */
public final class AchPresenter_MembersInjector implements MembersInjector<AchPresenter> {
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<RemoteRepository> networkRequestProvider;
    private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;
    private final Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;
    private final Provider<PayloadEncryptor> payloadEncryptorProvider;
    private final Provider<SharedPrefsRepo> sharedMgrProvider;
    private final Provider<AmountValidator> amountValidatorProvider;
    private final Provider<DeviceIdGetter> deviceIdGetterProvider;

    /**
     * Providers are only stored here and not called, so nothing is resolved until injectMembers
     * runs; a null provider fails only at that point.
     */
    public AchPresenter_MembersInjector(Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<TransactionStatusChecker> transactionStatusCheckerProvider, Provider<PayloadToJsonConverter>
            payloadToJsonConverterProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<SharedPrefsRepo> sharedMgrProvider, Provider<AmountValidator> amountValidatorProvider, Provider<DeviceIdGetter>
            deviceIdGetterProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.transactionStatusCheckerProvider = transactionStatusCheckerProvider;
        this.payloadToJsonConverterProvider = payloadToJsonConverterProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.sharedMgrProvider = sharedMgrProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
    }

    /**
     * Does the same as the constructor. Each parameter has a different generic type, so passing
     * them in the wrong order will not compile.
     */
    public static MembersInjector<AchPresenter> create(Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
            Provider<PayloadToJsonConverter> payloadToJsonConverterProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<SharedPrefsRepo> sharedMgrProvider, Provider<AmountValidator> amountValidatorProvider,
            Provider<DeviceIdGetter> deviceIdGetterProvider) {
        return new AchPresenter_MembersInjector(eventLoggerProvider, networkRequestProvider, transactionStatusCheckerProvider, payloadToJsonConverterProvider, payloadEncryptorProvider, sharedMgrProvider,
                amountValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Each static setter writes straight to a field of the instance. This compiles only while that
     * field is not private and can be reached from this package, so renaming or hiding the field
     * breaks these setters.
     */
    public static void injectAmountValidator(AchPresenter instance, AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(AchPresenter instance, DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(AchPresenter instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(AchPresenter instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(AchPresenter instance, PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJsonConverter(AchPresenter instance, PayloadToJsonConverter payloadToJsonConverter) {
        instance.payloadToJsonConverter = payloadToJsonConverter;
    }

    public static void injectSharedMgr(AchPresenter instance, SharedPrefsRepo sharedMgr) {
        instance.sharedMgr = sharedMgr;
    }

    public static void injectTransactionStatusChecker(AchPresenter instance, TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }

    /**
     * The handler-level setters run before the presenter-level ones. The five shared providers are
     * each asked twice. An unscoped provider may therefore hand the two setters different objects,
     * such as two EventLogger instances, while a scoped provider gives the same object both times.
     */
    public void injectMembers(AchPresenter instance) {
        AchHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        AchHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        AchHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
        AchHandler_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
        AchHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        // The presenter's own setters start here, including SharedPrefsRepo, AmountValidator and
        // DeviceIdGetter, which the handler-level injector never receives.
        injectSharedMgr(instance, sharedMgrProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectAmountValidator(instance, amountValidatorProvider.get());
        injectNetworkRequest(instance, networkRequestProvider.get());
        injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
        injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
        injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    }
}
