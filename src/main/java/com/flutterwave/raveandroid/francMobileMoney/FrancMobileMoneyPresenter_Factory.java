/*
 * Builds a FrancMobileMoneyPresenter for Dagger from seven providers: the view goes to the
 * constructor and the other six fill fields after construction. Each get() call runs
 * provideInstance, which asks every provider again, so whether objects are shared depends on how
 * those providers are scoped. The event logger, network request and payload encryptor providers
 * are each asked twice, once for the handler-level injector and once for the presenter-level one.
 * The presenter is passed to FrancMobileMoneyHandler_MembersInjector, so it must be assignable to
 * that handler type.
 */
package com.flutterwave.raveandroid.francMobileMoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrancMobileMoneyPresenter_Factory implements Factory<FrancMobileMoneyPresenter> {
    /**
     * Supplies the view handed to the presenter's constructor; the remaining providers are used
     * only for field injection.
     */
    private final Provider<FrancMobileMoneyUiContract$View> mViewProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<RemoteRepository> networkRequestProvider;

    private final Provider<PayloadEncryptor> payloadEncryptorProvider;

    private final Provider<AmountValidator> amountValidatorProvider;

    private final Provider<PhoneValidator> phoneValidatorProvider;

    private final Provider<DeviceIdGetter> deviceIdGetterProvider;

    public FrancMobileMoneyPresenter_Factory(
            Provider<FrancMobileMoneyUiContract$View> mViewProvider,
            Provider<EventLogger> eventLoggerProvider,
            Provider<RemoteRepository> networkRequestProvider,
            Provider<PayloadEncryptor> payloadEncryptorProvider,
            Provider<AmountValidator> amountValidatorProvider,
            Provider<PhoneValidator> phoneValidatorProvider,
            Provider<DeviceIdGetter> deviceIdGetterProvider) {
        this.mViewProvider = mViewProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.phoneValidatorProvider = phoneValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
    }

    @Override
    public FrancMobileMoneyPresenter get() {
        return provideInstance(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, deviceIdGetterProvider);
    }

    public static FrancMobileMoneyPresenter_Factory create(
            Provider<FrancMobileMoneyUiContract$View> mViewProvider,
            Provider<EventLogger> eventLoggerProvider,
            Provider<RemoteRepository> networkRequestProvider,
            Provider<PayloadEncryptor> payloadEncryptorProvider,
            Provider<AmountValidator> amountValidatorProvider,
            Provider<PhoneValidator> phoneValidatorProvider,
            Provider<DeviceIdGetter> deviceIdGetterProvider) {
        return new FrancMobileMoneyPresenter_Factory(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Constructs a presenter from its view alone and leaves every injected field unset, so a
     * caller using this must inject the members separately.
     */
    public static FrancMobileMoneyPresenter newFrancMobileMoneyPresenter(
            FrancMobileMoneyUiContract$View mView) {
        return new FrancMobileMoneyPresenter(mView);
    }

    public static FrancMobileMoneyPresenter provideInstance(
            Provider<FrancMobileMoneyUiContract$View> mViewProvider,
            Provider<EventLogger> eventLoggerProvider,
            Provider<RemoteRepository> networkRequestProvider,
            Provider<PayloadEncryptor> payloadEncryptorProvider,
            Provider<AmountValidator> amountValidatorProvider,
            Provider<PhoneValidator> phoneValidatorProvider,
            Provider<DeviceIdGetter> deviceIdGetterProvider) {
        // The constructor runs before any field is injected, so it sees the logger, repository,
        // validators, encryptor and device id getter still unset.
        FrancMobileMoneyPresenter instance = new FrancMobileMoneyPresenter(mViewProvider.get());
        // The handler's fields are injected first, then the presenter's own.
        FrancMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        FrancMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        FrancMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        // The event logger provider is asked a second time here; an unscoped provider would give
        // the presenter-level field a different instance from the handler-level one set above.
        FrancMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        FrancMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        FrancMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
        FrancMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, phoneValidatorProvider.get());
        FrancMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        FrancMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        // Nothing is stored in the factory, so the next get() builds and injects a brand new
        // presenter.
        return instance;
    }
}
