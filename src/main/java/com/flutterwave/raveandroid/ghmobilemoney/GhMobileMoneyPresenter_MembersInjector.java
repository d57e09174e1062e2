/*
 * Fills the field dependencies of an already constructed Ghana mobile money presenter. The
 * instance method injectMembers pulls one object from each of seven providers. It hands three of
 * them to the handler's members injector, then writes all seven through this class's static
 * setters. Those static setters are also called directly by GhMobileMoneyPresenter_Factory, so
 * both paths write the same fields in the same order.
 */
package com.flutterwave.raveandroid.ghmobilemoney;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GhMobileMoneyPresenter_MembersInjector implements MembersInjector<GhMobileMoneyPresenter> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  private final Provider<AmountValidator> amountValidatorProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  private final Provider<DeviceIdGetter> deviceIdGetterProvider;

  /**
   * No view provider is taken here. The view is a constructor argument of the presenter, so it is
   * already set before members are injected.
   */
  public GhMobileMoneyPresenter_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<GhMobileMoneyPresenter> create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    return new GhMobileMoneyPresenter_MembersInjector(eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, networkValidatorProvider, deviceIdGetterProvider);
  }

  /**
   * The instance must already be constructed. This method writes fields and does not replace the
   * view set by the constructor.
   */
  @Override
  public void injectMembers(GhMobileMoneyPresenter instance) {
    // The handler's injector runs first, for the three dependencies it handles. The event logger,
    // network request and payload encryptor providers are called again below, so each of those
    // fields may receive a distinct object from the first call.
    GhMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    GhMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    GhMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    // The presenter's own setters follow, covering all seven providers, including the three just
    // passed to the handler's injector.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectNetworkRequest(instance, networkRequestProvider.get());
    injectAmountValidator(instance, amountValidatorProvider.get());
    injectPhoneValidator(instance, phoneValidatorProvider.get());
    injectNetworkValidator(instance, networkValidatorProvider.get());
    injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check. Passing null leaves the
   * field null.
   */
  public static void injectEventLogger(GhMobileMoneyPresenter instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNetworkRequest(GhMobileMoneyPresenter instance,
      RemoteRepository networkRequest) {
    instance.networkRequest = networkRequest;
  }

  public static void injectAmountValidator(GhMobileMoneyPresenter instance,
      AmountValidator amountValidator) {
    instance.amountValidator = amountValidator;
  }

  public static void injectPhoneValidator(GhMobileMoneyPresenter instance,
      PhoneValidator phoneValidator) {
    instance.phoneValidator = phoneValidator;
  }

  public static void injectNetworkValidator(GhMobileMoneyPresenter instance,
      NetworkValidator networkValidator) {
    instance.networkValidator = networkValidator;
  }

  public static void injectDeviceIdGetter(GhMobileMoneyPresenter instance,
      DeviceIdGetter deviceIdGetter) {
    instance.deviceIdGetter = deviceIdGetter;
  }

  /**
   * Last in both orderings, so the payload encryptor written here is the final one the presenter
   * holds after injection.
   */
  public static void injectPayloadEncryptor(GhMobileMoneyPresenter instance,
      PayloadEncryptor payloadEncryptor) {
    instance.payloadEncryptor = payloadEncryptor;
  }
}
