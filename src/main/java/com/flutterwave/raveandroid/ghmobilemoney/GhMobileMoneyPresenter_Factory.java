/*
 * Builds fully wired Ghana mobile money presenters for Dagger. The presenter is constructed with
 * only the view. Everything else is written into its fields afterwards, in a fixed order: first
 * through the handler's members injector, then through the presenter's own injector. The eight
 * providers are held from construction and are not called until get() or provideInstance asks for
 * a presenter.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GhMobileMoneyPresenter_Factory implements Factory<GhMobileMoneyPresenter> {
  /**
   * The view is the only dependency passed to the presenter's constructor. The other seven
   * providers feed field injection instead.
   */
  private final Provider<GhMobileMoneyUiContract$View> mViewProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  private final Provider<AmountValidator> amountValidatorProvider;

  private final Provider<PhoneValidator> phoneValidatorProvider;

  private final Provider<NetworkValidator> networkValidatorProvider;

  private final Provider<DeviceIdGetter> deviceIdGetterProvider;

  /**
   * Only stores the providers. No provider is resolved here, so a missing binding shows up only on
   * the first get().
   */
  public GhMobileMoneyPresenter_Factory(
      Provider<GhMobileMoneyUiContract$View> mViewProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    this.mViewProvider = mViewProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.networkValidatorProvider = networkValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
  }

  @Override
  public GhMobileMoneyPresenter get() {
    // Each call builds a new presenter and resolves every provider again. Nothing is cached by
    // this factory.
    return provideInstance(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, networkValidatorProvider, deviceIdGetterProvider);
  }

  /**
   * Static entry point equivalent to the constructor, so callers can build the factory without
   * naming the class's constructor directly.
   */
  public static GhMobileMoneyPresenter_Factory create(
      Provider<GhMobileMoneyUiContract$View> mViewProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    return new GhMobileMoneyPresenter_Factory(mViewProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider, amountValidatorProvider, phoneValidatorProvider, networkValidatorProvider, deviceIdGetterProvider);
  }

  /**
   * Creates a presenter from the view alone and injects no members. A caller using this must
   * inject the fields itself, for example through
   * GhMobileMoneyPresenter_MembersInjector.injectMembers.
   */
  public static GhMobileMoneyPresenter newGhMobileMoneyPresenter(
      GhMobileMoneyUiContract$View mView) {
    return new GhMobileMoneyPresenter(mView);
  }

  public static GhMobileMoneyPresenter provideInstance(
      Provider<GhMobileMoneyUiContract$View> mViewProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<PhoneValidator> phoneValidatorProvider,
      Provider<NetworkValidator> networkValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    // The view must be resolved first because the object has to exist before any field can be
    // written into it.
    GhMobileMoneyPresenter instance = new GhMobileMoneyPresenter(mViewProvider.get());
    // The handler's injector fills the event logger, network request and payload encryptor that it
    // manages. The presenter-level injections below call the same providers again, so these fields
    // get separate get() results unless the provider hands back a shared instance.
    GhMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    GhMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    GhMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    // Presenter-level fields are set after the handler's. The order is the same one injectMembers
    // uses in the members injector.
    GhMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    GhMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    GhMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
    GhMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, phoneValidatorProvider.get());
    GhMobileMoneyPresenter_MembersInjector.injectNetworkValidator(instance, networkValidatorProvider.get());
    GhMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    GhMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    // Returned with all seven field dependencies set in addition to the constructor-supplied view.
    return instance;
  }
}
