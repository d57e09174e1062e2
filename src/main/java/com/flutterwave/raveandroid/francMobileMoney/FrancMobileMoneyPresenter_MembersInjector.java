/*
 * Fills the injectable fields of a FrancMobileMoneyPresenter from six providers after the
 * presenter has been built. The constructor or create stores the providers. injectMembers then
 * calls get on each provider and passes the results to static inject methods, which write straight
 * into the instance's fields. Three dependencies are written twice: the event logger, the network
 * request and the payload encryptor. They go once through FrancMobileMoneyHandler_MembersInjector
 * and once through this class's own methods, so both sets of fields end up filled.
 */
package com.flutterwave.raveandroid.francMobileMoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FrancMobileMoneyPresenter_MembersInjector implements MembersInjector<FrancMobileMoneyPresenter> {
    /**
     * Providers are kept as given and are not cached here, so every injectMembers call queries
     * each one anew.
     */
    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<RemoteRepository> networkRequestProvider;

    private final Provider<PayloadEncryptor> payloadEncryptorProvider;

    private final Provider<AmountValidator> amountValidatorProvider;

    private final Provider<PhoneValidator> phoneValidatorProvider;

    private final Provider<DeviceIdGetter> deviceIdGetterProvider;

    public FrancMobileMoneyPresenter_MembersInjector(Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<PhoneValidator> phoneValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
        this.amountValidatorProvider = amountValidatorProvider;
        this.phoneValidatorProvider = phoneValidatorProvider;
        this.deviceIdGetterProvider = deviceIdGetterProvider;
    }

    /**
     * Static factory with the same effect as the constructor; no provider is queried until
     * injectMembers runs.
     */
    public static MembersInjector<FrancMobileMoneyPresenter> create(Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadEncryptor> payloadEncryptorProvider, Provider<AmountValidator> amountValidatorProvider, Provider<PhoneValidator> phoneValidatorProvider, Provider<DeviceIdGetter> deviceIdGetterProvider) {
        return new FrancMobileMoneyPresenter_MembersInjector(eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, deviceIdGetterProvider);
    }

    /**
     * Assigns the field directly with no null check, so the field must be visible from this
     * package and a null argument is stored as is.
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

    public void injectMembers(FrancMobileMoneyPresenter instance) {
        // The fields that the handler's injector sets are filled first, and the presenter's own
        // fields follow.
        com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_MembersInjector.injectEventLogger(instance, this.eventLoggerProvider.get());
        FrancMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        FrancMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        // get is called again rather than reusing the values fetched above. An unscoped provider
        // may therefore give the handler-level field and the presenter's field two different
        // instances.
        injectEventLogger(instance, eventLoggerProvider.get());
        injectNetworkRequest(instance, networkRequestProvider.get());
        injectAmountValidator(instance, amountValidatorProvider.get());
        injectPhoneValidator(instance, phoneValidatorProvider.get());
        injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
        injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    }
}
