/*
 * Builds fully wired SaBankAccountPresenter instances for Dagger. The view comes in through the
 * constructor. The logger, network repository, payload encryptor, transaction status checker,
 * amount validator, device id getter and shared preferences repository are written into fields
 * afterwards, first through SaBankAccountHandler_MembersInjector and then through
 * SaBankAccountPresenter_MembersInjector. get() hands everything to the static provideInstance,
 * while newSaBankAccountPresenter gives a bare construction with no fields set.
 */
package com.flutterwave.raveandroid.sabankaccount;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new presenter rather than returning a cached one.
 */
public final class SaBankAccountPresenter_Factory implements Factory<SaBankAccountPresenter> {
    /**
     * Supplies the view passed to the presenter's constructor; it is the only provider read before
     * the object exists.
     */
    private final Provider<SaBankAccountUiContract$View> mViewProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<RemoteRepository> networkRequestProvider;

    private final Provider<PayloadEncryptor> payloadEncryptorProvider;

    private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;

    private final Provider<AmountValidator> amountValidatorProvider;

    private final Provider<DeviceIdGetter> deviceIdGetterProvider;

    /**
     * Named sharedMgr here but passed into provideInstance's saveDataProvider parameter; it is the
     * same provider, and its value ends up in the presenter's sharedMgr field.
     */
    private final Provider<SharedPrefsRepo> sharedMgrProvider;

    /**
     * Only stores the eight providers; none is called until get().
     */
    public SaBankAccountPresenter_Factory(Provider<SaBankAccountUiContract$View> mViewProvider,
                                          Provider<EventLogger> eventLoggerProvider,
                                          Provider<RemoteRepository> networkRequestProvider,
                                          Provider<PayloadEncryptor> payloadEncryptorProvider,
                                          Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
                                          Provider<AmountValidator> amountValidatorProvider,
                                          Provider<DeviceIdGetter> deviceIdGetterProvider,
                                          Provider<SharedPrefsRepo> sharedMgrProvider) {

        this.mViewProvider = mViewProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.transactionStatusCheckerProvider = transactionStatusCheckerProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
        this.sharedMgrProvider = sharedMgrProvider;
    }

    /**
     * Static creator that does the same as the constructor; each provider is stored by position,
     * so the argument order must match the parameter list.
     */
    public static SaBankAccountPresenter_Factory create(Provider<SaBankAccountUiContract$View> mViewProvider,
                                                        Provider<EventLogger> eventLoggerProvider,
                                                        Provider<RemoteRepository> networkRequestProvider,
                                                        Provider<PayloadEncryptor> payloadEncryptorProvider,
                                                        Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
                                                        Provider<AmountValidator> amountValidatorProvider,
                                                        Provider<DeviceIdGetter> deviceIdGetterProvider,
                                                        Provider<SharedPrefsRepo> sharedMgrProvider) {
        return new SaBankAccountPresenter_Factory(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, transactionStatusCheckerProvider, amountValidatorProvider, deviceIdGetterProvider, sharedMgrProvider);
    }

    /**
     * Constructs a presenter from the view alone and injects nothing, so every field that
     * provideInstance would fill keeps its default value.
     */
    public static SaBankAccountPresenter newSaBankAccountPresenter(SaBankAccountUiContract$View mView) {
        return new SaBankAccountPresenter(mView);
    }

    /**
     * Reads twelve values in total: one view, four for the handler setters and seven for the
     * presenter setters. The event logger, network, payload encryptor and transaction status
     * checker providers are each read twice. A provider that returns a new object on every call
     * may therefore leave the handler-side and presenter-side fields for one dependency holding
     * different objects.
     */
    public static SaBankAccountPresenter provideInstance(Provider<SaBankAccountUiContract$View> mViewProvider,
                                                         Provider<EventLogger> eventLoggerProvider,
                                                         Provider<RemoteRepository> networkRequestProvider,
                                                         Provider<PayloadEncryptor> payloadEncryptorProvider,
                                                         Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
                                                         Provider<AmountValidator> amountValidatorProvider,
                                                         Provider<DeviceIdGetter> deviceIdGetterProvider,
                                                         Provider<SharedPrefsRepo> saveDataProvider) {
        // The view is read first because the presenter's constructor needs it; every other
        // dependency is set only after construction.
        SaBankAccountPresenter instance = new SaBankAccountPresenter(mViewProvider.get());
        SaBankAccountHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        SaBankAccountHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        SaBankAccountHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        SaBankAccountHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());

        // These run after the handler setters and cover the same four dependencies, plus the
        // amount validator, device id getter and shared preferences repository.
        SaBankAccountPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        SaBankAccountPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        SaBankAccountPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
        SaBankAccountPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        SaBankAccountPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        SaBankAccountPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
        // If any provider's get() throws, the exception leaves this method before the return, so a
        // partly filled presenter is never handed out.
        SaBankAccountPresenter_MembersInjector.injectSharedMgr(instance, saveDataProvider.get());

        return instance;
    }

    /**
     * Passes the stored providers to provideInstance in the same order, with sharedMgrProvider in
     * the saveDataProvider slot.
     */
    @Override
    public SaBankAccountPresenter get() {
        return provideInstance(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, transactionStatusCheckerProvider, amountValidatorProvider, deviceIdGetterProvider, sharedMgrProvider);
    }
}
