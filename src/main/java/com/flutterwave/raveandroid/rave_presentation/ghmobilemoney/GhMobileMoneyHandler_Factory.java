/*
 * Builds a GhMobileMoneyHandler for Dagger in two steps: the interactor goes into the constructor,
 * and then the event logger, remote repository and payload encryptor are set as fields through the
 * members-injector's static setters. Each get() call asks every provider afresh, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GhMobileMoneyHandler_Factory implements Factory<GhMobileMoneyHandler> {
  private final Provider<GhMobileMoneyContract.Interactor> mInteractorProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  public GhMobileMoneyHandler_Factory(Provider<GhMobileMoneyContract.Interactor> mInteractorProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
  }

  @Override
  public GhMobileMoneyHandler get() {
    // Construction must come first because the field setters need an existing object, which also
    // means the constructor cannot rely on the three injected fields.
    GhMobileMoneyHandler instance = newInstance(mInteractorProvider.get());
    GhMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    GhMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    GhMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    return instance;
  }

  /**
   * Only wraps the four providers; none of them is asked for a value until get() runs.
   */
  public static GhMobileMoneyHandler_Factory create(
      Provider<GhMobileMoneyContract.Interactor> mInteractorProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider) {
    return new GhMobileMoneyHandler_Factory(mInteractorProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider);
  }

  /**
   * Builds a handler with only the interactor, leaving the three injectable fields unset until a
   * caller injects them.
   */
  public static GhMobileMoneyHandler newInstance(GhMobileMoneyContract.Interactor mInteractor) {
    return new GhMobileMoneyHandler(mInteractor);
  }
}
