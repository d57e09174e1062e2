package com.flutterwave.raveandroid.zmmobilemoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import j.b.b;

import l.a.a;

/**
 * Builds a new ZmMobileMoneyPresenter on each request from eight value sources. The sources are
 * kept for the factory's lifetime, but no presenter is cached between calls.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ZmMobileMoneyPresenter_Factory implements b<ZmMobileMoneyPresenter> {
  private final a<ZmMobileMoneyUiContract.View> mViewProvider;

  private final a<RemoteRepository> networkRequestProvider;

  private final a<PayloadEncryptor> payloadEncryptorProvider;

  private final a<EventLogger> eventLoggerProvider;

  private final a<AmountValidator> amountValidatorProvider;

  private final a<PhoneValidator> phoneValidatorProvider;

  private final a<NetworkValidator> networkValidatorProvider;

  private final a<DeviceIdGetter> deviceIdGetterProvider;

  public ZmMobileMoneyPresenter_Factory(
      a<ZmMobileMoneyUiContract.View> mViewProvider,
      a<RemoteRepository> networkRequestProvider,
      a<PayloadEncryptor> payloadEncryptorProvider,
      a<EventLogger> eventLoggerProvider,
      a<AmountValidator> amountValidatorProvider,
      a<PhoneValidator> phoneValidatorProvider,
      a<NetworkValidator> networkValidatorProvider,
      a<DeviceIdGetter> deviceIdGetterProvider) {
    this.mViewProvider = mViewProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
  }

  // Stores the sources as given. None of them is read until get() runs.
  public static ZmMobileMoneyPresenter_Factory create(
      a<ZmMobileMoneyUiContract.View> mViewProvider,
      a<RemoteRepository> networkRequestProvider,
      a<PayloadEncryptor> payloadEncryptorProvider,
      a<EventLogger> eventLoggerProvider,
      a<AmountValidator> amountValidatorProvider,
      a<PhoneValidator> phoneValidatorProvider,
      a<NetworkValidator> networkValidatorProvider,
      a<DeviceIdGetter> deviceIdGetterProvider) {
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

  // Runs only the constructor. Every injected field keeps whatever the constructor gave it, so a
  // caller taking this path must set those fields itself, for example through
  // ZmMobileMoneyPresenter_MembersInjector.
  public static ZmMobileMoneyPresenter newZmMobileMoneyPresenter(
      ZmMobileMoneyUiContract.View zmMobileMoneyView) {
    return new ZmMobileMoneyPresenter(zmMobileMoneyView);
  }

  public static ZmMobileMoneyPresenter provideInstance(
      a<ZmMobileMoneyUiContract.View> mViewProvider,
      a<RemoteRepository> networkRequestProvider,
      a<PayloadEncryptor> payloadEncryptorProvider,
      a<EventLogger> eventLoggerProvider,
      a<AmountValidator> amountValidatorProvider,
      a<PhoneValidator> phoneValidatorProvider,
      a<NetworkValidator> networkValidatorProvider,
      a<DeviceIdGetter> deviceIdGetterProvider) {
    // The view is fetched first and passed to the constructor. The other sources are read only
    // after the object exists.
    ZmMobileMoneyPresenter instance = new ZmMobileMoneyPresenter(mViewProvider.get());
    // Handler-level fields are filled before the presenter's own. This call compiles only because
    // the presenter is assignable to the type ZmMobileMoneyHandler_MembersInjector accepts.
    // networkRequest, payloadEncryptor and eventLogger are each fetched twice, so the two writes
    // get separate objects unless the source hands back a shared one.
    ZmMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    ZmMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    ZmMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    // If these setters name the same fields the handler setters just wrote, these later writes
    // win.
    ZmMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, phoneValidatorProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectNetworkValidator(instance, networkValidatorProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    ZmMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    return instance;
  }

  @Override
  public ZmMobileMoneyPresenter get() {
    // Every call builds and injects a fresh presenter.
    return provideInstance(mViewProvider, networkRequestProvider, payloadEncryptorProvider, eventLoggerProvider, amountValidatorProvider, phoneValidatorProvider, networkValidatorProvider, deviceIdGetterProvider);
  }
}
