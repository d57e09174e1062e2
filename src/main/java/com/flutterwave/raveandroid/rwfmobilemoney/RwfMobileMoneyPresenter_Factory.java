/*
 * Builds RwfMobileMoneyPresenter instances for dependency injection from seven providers: a view,
 * an event logger, a remote repository, a payload encryptor, amount and phone validators, and a
 * device id getter. get hands all stored providers to the static provideInstance. provideInstance
 * constructs the presenter with the view, then fills its remaining fields through two member
 * injectors, first the handler type's and then the presenter's own. Nothing is cached here, so
 * each get call builds a new presenter and queries the providers again.
 */
package com.flutterwave.raveandroid.rwfmobilemoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RwfMobileMoneyPresenter_Factory implements Factory<RwfMobileMoneyPresenter> {
    /**
     * Supplies only the constructor argument; every other provider feeds field injection after
     * construction.
     */
    private final Provider<RwfMobileMoneyUiContract$View> mViewProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<RemoteRepository> networkRequestProvider;
    private final Provider<PayloadEncryptor> payloadEncryptorProvider;
    private final Provider<AmountValidator> amountValidatorProvider;
    private final Provider<PhoneValidator> phoneValidatorProvider;
    private final Provider<DeviceIdGetter> deviceIdGetterProvider;

    public RwfMobileMoneyPresenter_Factory(Provider<RwfMobileMoneyUiContract$View> mViewProvider, Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<PhoneValidator> phoneValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        this.mViewProvider = mViewProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.phoneValidatorProvider = phoneValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
    }

    public static RwfMobileMoneyPresenter_Factory create(Provider<RwfMobileMoneyUiContract$View> mViewProvider, Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<PhoneValidator> phoneValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        return new RwfMobileMoneyPresenter_Factory(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Passes only the view to the constructor and injects no fields, so the logger, repository,
     * encryptor, validators and device id getter that provideInstance sets stay unset here.
     */
    public static RwfMobileMoneyPresenter newRwfMobileMoneyPresenter(RwfMobileMoneyUiContract$View mView) {
        return new RwfMobileMoneyPresenter(mView);
    }

    public static RwfMobileMoneyPresenter provideInstance(Provider<RwfMobileMoneyUiContract$View> mViewProvider, Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<PhoneValidator> phoneValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        // The view arrives through the constructor, so it is already in place before any of the
        // field injections below run.
        RwfMobileMoneyPresenter instance = new RwfMobileMoneyPresenter(mViewProvider.get());
        // Handler-level injection runs before the presenter's own; the logger, repository and
        // encryptor providers are each asked twice, so an unscoped provider may give the two
        // injectors different objects.
        RwfMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        RwfMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        RwfMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        RwfMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        RwfMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        RwfMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
        RwfMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, phoneValidatorProvider.get());
        RwfMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        RwfMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        return instance;
    }

    @Override
    public RwfMobileMoneyPresenter get() {
        // Forwards the stored providers unchanged; because provideInstance is static, it can also
        // build a presenter from other providers without a factory instance.
        return provideInstance(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, deviceIdGetterProvider);
    }
}
