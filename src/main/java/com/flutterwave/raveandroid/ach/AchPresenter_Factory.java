/*
 * Builds AchPresenter objects for Dagger. The constructor and create only store nine providers,
 * and nothing is fetched from them until get() runs. get() passes them all to provideInstance,
 * which constructs the presenter around the view and then fills its dependencies through two
 * member injectors, the handler-level one first and the presenter's own second. newAchPresenter is
 * a separate path that sets only the view.
 */
package com.flutterwave.raveandroid.ach;

import com.flutterwave.raveandroid.data.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_cache.SharedPrefsRepo;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.validators.AmountValidator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AchPresenter_Factory implements Factory<AchPresenter> {
  /**
   * Supplies the view passed to the AchPresenter constructor; the other eight providers feed only
   * field injection.
   */
  private final Provider<AchUiContract.View> mViewProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;

  private final Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  private final Provider<SharedPrefsRepo> sharedMgrProvider;

  private final Provider<AmountValidator> amountValidatorProvider;

  private final Provider<DeviceIdGetter> deviceIdGetterProvider;

  public AchPresenter_Factory(
      Provider<AchUiContract.View> mViewProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
      Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<SharedPrefsRepo> sharedMgrProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    this.mViewProvider = mViewProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.transactionStatusCheckerProvider = transactionStatusCheckerProvider;
    this.payloadToJsonConverterProvider = payloadToJsonConverterProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
    this.sharedMgrProvider = sharedMgrProvider;
    this.amountValidatorProvider = amountValidatorProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
  }

  @Override
  public AchPresenter get() {
    // Nothing is cached here, so every get() returns a new AchPresenter and calls each provider's
    // get() again.
    return provideInstance(
        mViewProvider,
        eventLoggerProvider,
        networkRequestProvider,
        transactionStatusCheckerProvider,
        payloadToJsonConverterProvider,
        payloadEncryptorProvider,
        sharedMgrProvider,
        amountValidatorProvider,
        deviceIdGetterProvider);
  }

  /**
   * Static equivalent of the constructor; the arguments are stored unchanged and none are invoked
   * yet.
   */
  public static AchPresenter_Factory create(
      Provider<AchUiContract.View> mViewProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
      Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<SharedPrefsRepo> sharedMgrProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    return new AchPresenter_Factory(
        mViewProvider,
        eventLoggerProvider,
        networkRequestProvider,
        transactionStatusCheckerProvider,
        payloadToJsonConverterProvider,
        payloadEncryptorProvider,
        sharedMgrProvider,
        amountValidatorProvider,
        deviceIdGetterProvider);
  }

  /**
   * Returns a presenter with only its view set; the logger, repository, validator, encryptor and
   * other injected fields are left however the constructor leaves them.
   */
  public static AchPresenter newAchPresenter(AchUiContract.View view) {
    return new AchPresenter(view);
  }

  public static AchPresenter provideInstance(
      Provider<AchUiContract.View> mViewProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
      Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider,
      Provider<SharedPrefsRepo> sharedMgrProvider,
      Provider<AmountValidator> amountValidatorProvider,
      Provider<DeviceIdGetter> deviceIdGetterProvider) {
    // The view has to come through the constructor, so it is fetched first; every other dependency
    // is assigned only after the object exists.
    AchPresenter instance = new AchPresenter(mViewProvider.get());
    // These five calls use AchHandler_MembersInjector on the same instance to set the
    // handler-level fields: event logger, network request, status checker, JSON converter and
    // encryptor.
    AchHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    AchHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    AchHandler_MembersInjector.injectTransactionStatusChecker(
        instance, transactionStatusCheckerProvider.get());
    AchHandler_MembersInjector.injectPayloadToJsonConverter(
        instance, payloadToJsonConverterProvider.get());
    AchHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    // Shared prefs, amount validator and device id getter are set only by this presenter-level
    // injector.
    AchPresenter_MembersInjector.injectSharedMgr(instance, sharedMgrProvider.get());
    // The event logger, network request, status checker, converter and encryptor providers are
    // called a second time below. If those providers are unscoped, the handler-level and
    // presenter-level fields may hold different objects, while a scoped provider gives both the
    // same instance.
    AchPresenter_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    AchPresenter_MembersInjector.injectAmountValidator(instance, amountValidatorProvider.get());
    AchPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    AchPresenter_MembersInjector.injectTransactionStatusChecker(
        instance, transactionStatusCheckerProvider.get());
    AchPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetterProvider.get());
    AchPresenter_MembersInjector.injectPayloadToJsonConverter(
        instance, payloadToJsonConverterProvider.get());
    AchPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    // At this point the view and the fields from both injectors have all been assigned.
    return instance;
  }
}
