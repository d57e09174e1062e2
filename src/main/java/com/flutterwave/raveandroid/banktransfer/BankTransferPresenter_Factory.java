/*
 * Builds fully wired BankTransferPresenter objects. get delegates to the static provideInstance,
 * which creates the presenter with the view from mViewProvider and then sets its fields through
 * the handler-level and presenter-level static setters. Those setters run in the same order that
 * BankTransferPresenter_MembersInjector uses, so both paths leave the presenter in the same state.
 * Every get call creates a new presenter and asks each provider again.
 */
package com.flutterwave.raveandroid.banktransfer;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankTransferPresenter_Factory implements Factory<BankTransferPresenter> {
    /**
     * The view is the only constructor argument; every other provider feeds a field setter after
     * construction.
     */
    private final Provider<BankTransferUiContract.View> mViewProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<RemoteRepository> networkRequestProvider;
    private final Provider<PayloadToJson> payloadToJsonProvider;
    private final Provider<PayloadEncryptor> payloadEncryptorProvider;
    private final Provider<AmountValidator> amountValidatorProvider;
    private final Provider<DeviceIdGetter> deviceIdGetterProvider;

    public BankTransferPresenter_Factory(Provider<BankTransferUiContract.View> mViewProvider, Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadToJson> payloadToJsonProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator>
            amountValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        this.mViewProvider = mViewProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadToJsonProvider = payloadToJsonProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
    }

    public static BankTransferPresenter_Factory create(Provider<BankTransferUiContract.View> mViewProvider, Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadToJson> payloadToJsonProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        return new BankTransferPresenter_Factory(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadToJsonProvider, payloadEncryptorProvider, amountValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Calls only the constructor and sets no fields, so whoever uses it must inject the members
     * afterwards, for example through BankTransferPresenter_MembersInjector.
     */
    public static BankTransferPresenter newBankTransferPresenter(BankTransferUiContract.View mView) {
        return new BankTransferPresenter(mView);
    }

    @Override
    public BankTransferPresenter get() {
        return provideInstance(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadToJsonProvider, payloadEncryptorProvider, amountValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Static, so callers that hold the providers can use it without a factory instance. The view
     * provider is asked first, so if it fails, no presenter is built.
     */
    public static BankTransferPresenter provideInstance(Provider<BankTransferUiContract.View> mViewProvider, Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadToJson>
            payloadToJsonProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        BankTransferPresenter instance = new BankTransferPresenter(mViewProvider.get());
        // Handler-level fields go first, then the presenter's own. The event logger, network
        // request, PayloadToJson and encryptor providers are each asked twice, so an unscoped
        // provider may give the two setters different objects.
        BankTransferHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        BankTransferHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        BankTransferHandler_MembersInjector.injectPayloadToJson(instance, payloadToJsonProvider.get());
        BankTransferHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        BankTransferPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        // AmountValidator and DeviceIdGetter are set only at the presenter level.
        BankTransferPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
        BankTransferPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        BankTransferPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        BankTransferPresenter_MembersInjector.injectPayloadToJson(instance, payloadToJsonProvider.get());
        BankTransferPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        return instance;
    }
}
