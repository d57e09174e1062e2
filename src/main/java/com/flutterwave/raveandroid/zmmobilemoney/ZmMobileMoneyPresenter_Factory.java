/*
 * Builds fully wired ZmMobileMoneyPresenter objects for Dagger. The factory holds one Provider per
 * dependency. Each get call resolves the view provider, passes the view to the presenter
 * constructor, and then sets the remaining fields through the handler-level and presenter-level
 * members injectors in a fixed order. Nothing is cached, so every get returns a new presenter, and
 * each provider is asked for its value when get runs, not when the factory is built.
 */
package com.flutterwave.raveandroid.zmmobilemoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ZmMobileMoneyPresenter_Factory implements Factory<ZmMobileMoneyPresenter> {
  // Supplies the only constructor argument; every other provider feeds a field that is set after
  // construction.
  private final Provider<ZmMobileMoneyUiContract$View> mViewProvider;

  // Read twice per presenter, once for the handler-level injector and once for the presenter-level
  // one; the payload encryptor and event logger providers are read twice in the same way.
  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AmountValidator> amountValidatorProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  private final Provider<DeviceIdGetter> deviceIdGetterProvider;

  public ZmMobileMoneyPresenter_Factory(
      Provider<ZmMobileMoneyUiContract$View> mViewProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    this.mViewProvider = mViewProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
  }

  // Static entry point with the same effect as the constructor; the argument order matches the
  // constructor and provideInstance.
  public static ZmMobileMoneyPresenter_Factory create(
      Provider<ZmMobileMoneyUiContract$View> mViewProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    return new ZmMobileMoneyPresenter_Factory(
        mViewProvider,
        networkRequestProvider,
        payloadEncryptorProvider,
        eventLoggerProvider,
        amountValidatorProvider,
        phoneValidatorProvider,
        networkValidatorProvider,
        deviceIdGetterProvider);
  }

  // Builds a presenter from a view that is already resolved and sets none of the injected fields,
  // so a caller using it must apply ZmMobileMoneyPresenter_MembersInjector afterwards for those
  // fields to be set.
  public static ZmMobileMoneyPresenter newZmMobileMoneyPresenter(
      ZmMobileMoneyUiContract$View zmMobileMoneyView) {
    return new ZmMobileMoneyPresenter(zmMobileMoneyView);
  }

  public static ZmMobileMoneyPresenter provideInstance(
      Provider<ZmMobileMoneyUiContract$View> mViewProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    // The view is the sole constructor argument, so it is resolved first; every later step writes
    // fields of this instance.
    ZmMobileMoneyPresenter instance = new ZmMobileMoneyPresenter(mViewProvider.get());
    // The handler-level injector runs first on the same instance and sets the network request,
    // payload encryptor and event logger.
    ZmMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    ZmMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    ZmMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    // The presenter-level injector then sets its own network request, payload encryptor and event
    // logger again from fresh get calls, plus the validators and device id getter; if a provider
    // returns a new object on each call, the two writes for that dependency receive different
    // objects.
    ZmMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, phoneValidatorProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectNetworkValidator(instance, networkValidatorProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    return instance;
  }

  // Delegates to provideInstance with the stored providers, so each call yields a new presenter
  // and resolves every provider again; the network request, payload encryptor and event logger
  // providers are each called twice per get.
  @Override
  public ZmMobileMoneyPresenter get() {
    return provideInstance(mViewProvider, networkRequestProvider, payloadEncryptorProvider, eventLoggerProvider, amountValidatorProvider, phoneValidatorProvider, networkValidatorProvider, deviceIdGetterProvider);
  }
}
