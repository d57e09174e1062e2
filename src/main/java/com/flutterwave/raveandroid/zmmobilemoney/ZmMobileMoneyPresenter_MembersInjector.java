/*
 * Sets the injectable fields of a ZmMobileMoneyPresenter that has already been constructed. The
 * instance holds seven providers, and injectMembers resolves each one at call time and hands the
 * value to a static setter. ZmMobileMoneyPresenter_Factory reuses the same static setters, which
 * is why they take the target instance as a parameter. Handler-level fields are written first
 * through ZmMobileMoneyHandler_MembersInjector, then the presenter's own fields.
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

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ZmMobileMoneyPresenter_MembersInjector implements MembersInjector<ZmMobileMoneyPresenter> {
  // Unlike the factory, no view provider is held, because the view is a constructor argument and
  // this injector only works on objects that are already built.
  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AmountValidator> amountValidatorProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  private final Provider<DeviceIdGetter> deviceIdGetterProvider;

  public ZmMobileMoneyPresenter_MembersInjector(
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
  }

  // Returns the interface type, so callers depend only on injectMembers and not on this class.
  public static MembersInjector<ZmMobileMoneyPresenter> create(
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    return new ZmMobileMoneyPresenter_MembersInjector(networkRequestProvider, payloadEncryptorProvider, eventLoggerProvider, amountValidatorProvider, phoneValidatorProvider, networkValidatorProvider, deviceIdGetterProvider);
  }

  // Writes the field directly, which needs amountValidator to be non-private and in this package;
  // null is stored as given, with no check, and the other static setters here behave the same way.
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

  // Called from injectMembers and from the factory after the handler-level injector has already
  // set a network request, so this is the second write for that dependency.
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

  // Each call resolves every provider again, so injecting the same presenter twice replaces all
  // seven dependencies with whatever the providers return at that moment; a provider that throws
  // stops the sequence and leaves the later fields unset.
  @Override
  public void injectMembers(ZmMobileMoneyPresenter instance) {
    // Handler-level writes come first; the presenter-level writes below repeat the network
    // request, payload encryptor and event logger with their own get calls.
    ZmMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    ZmMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    ZmMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    injectNetworkRequest(instance, networkRequestProvider.get());
    injectAmountValidator(instance, amountValidatorProvider.get());
    injectPhoneValidator(instance, phoneValidatorProvider.get());
    injectNetworkValidator(instance, networkValidatorProvider.get());
    injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }
}
