package com.flutterwave.raveandroid.zmmobilemoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import j.a;

/**
 * Fills the injected fields of a presenter that already exists. The view is not set here and has
 * to come through the constructor.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ZmMobileMoneyPresenter_MembersInjector implements a<ZmMobileMoneyPresenter> {
  private final l.a.a<RemoteRepository> networkRequestProvider;

  private final l.a.a<PayloadEncryptor> payloadEncryptorProvider;

  private final l.a.a<EventLogger> eventLoggerProvider;

  private final l.a.a<AmountValidator> amountValidatorProvider;

  private final l.a.a<PhoneValidator> phoneValidatorProvider;

  private final l.a.a<NetworkValidator> networkValidatorProvider;

  private final l.a.a<DeviceIdGetter> deviceIdGetterProvider;

  public ZmMobileMoneyPresenter_MembersInjector(
      l.a.a<RemoteRepository> networkRequestProvider,
      l.a.a<PayloadEncryptor> payloadEncryptorProvider,
      l.a.a<EventLogger> eventLoggerProvider,
      l.a.a<AmountValidator> amountValidatorProvider,
      l.a.a<PhoneValidator> phoneValidatorProvider,
      l.a.a<NetworkValidator> networkValidatorProvider,
      l.a.a<DeviceIdGetter> deviceIdGetterProvider) {
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
  }

  public static a<ZmMobileMoneyPresenter> create(
      l.a.a<RemoteRepository> networkRequestProvider,
      l.a.a<PayloadEncryptor> payloadEncryptorProvider,
      l.a.a<EventLogger> eventLoggerProvider,
      l.a.a<AmountValidator> amountValidatorProvider,
      l.a.a<PhoneValidator> phoneValidatorProvider,
      l.a.a<NetworkValidator> networkValidatorProvider,
      l.a.a<DeviceIdGetter> deviceIdGetterProvider) {
    return new ZmMobileMoneyPresenter_MembersInjector(networkRequestProvider, payloadEncryptorProvider, eventLoggerProvider, amountValidatorProvider, phoneValidatorProvider, networkValidatorProvider, deviceIdGetterProvider);
  }

  // The static setters assign the field directly with no null check, so null is stored as given.
  // They compile only while these presenter fields stay visible from this package.
  public static void injectAmountValidator(ZmMobileMoneyPresenter instance,
      AmountValidator amountValidator) {
    instance.amountValidator = amountValidator;
  }

  public static void injectDeviceIdGetter(ZmMobileMoneyPresenter instance,
      DeviceIdGetter deviceIdGetter) {
    instance.deviceIdGetter = deviceIdGetter;
  }

  public static void injectEventLogger(ZmMobileMoneyPresenter instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNetworkRequest(ZmMobileMoneyPresenter instance,
      RemoteRepository networkRequest) {
    instance.networkRequest = networkRequest;
  }

  public static void injectNetworkValidator(ZmMobileMoneyPresenter instance,
      NetworkValidator networkValidator) {
    instance.networkValidator = networkValidator;
  }

  public static void injectPayloadEncryptor(ZmMobileMoneyPresenter instance,
      PayloadEncryptor payloadEncryptor) {
    instance.payloadEncryptor = payloadEncryptor;
  }

  public static void injectPhoneValidator(ZmMobileMoneyPresenter instance,
      PhoneValidator phoneValidator) {
    instance.phoneValidator = phoneValidator;
  }

  // Same sequence as ZmMobileMoneyPresenter_Factory.provideInstance without the construction step,
  // so adding or reordering a field means changing both. Handler setters run first, then the
  // presenter's own. Each call fetches every value again and replaces what was there before.
  @Override
  public void injectMembers(ZmMobileMoneyPresenter instance) {
    ZmMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    ZmMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    ZmMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    // networkRequest, payloadEncryptor and eventLogger are fetched a second time here. If they
    // share fields with the handler setters above, these writes are the ones that stay.
    injectNetworkRequest(instance, networkRequestProvider.get());
    injectAmountValidator(instance, amountValidatorProvider.get());
    injectPhoneValidator(instance, phoneValidatorProvider.get());
    injectNetworkValidator(instance, networkValidatorProvider.get());
    injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }
}
