/*
 * Builds a FrancMobileMoneyHandler on each get() call in two steps: it constructs the handler with
 * an interactor, then sets the event logger, remote repository and payload encryptor fields
 * through the members injector's static methods. Every dependency comes from a Provider stored at
 * construction, and each get() asks each provider again. Whether a shared or a fresh object comes
 * back depends on the provider.
 */
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FrancMobileMoneyHandler_Factory implements Factory<FrancMobileMoneyHandler> {
  private final Provider<FrancMobileMoneyContract$Interactor> mInteractorProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  public FrancMobileMoneyHandler_Factory(
      Provider<FrancMobileMoneyContract$Interactor> mInteractorProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
  }

  @Override
  public FrancMobileMoneyHandler get() {
    // The interactor is the only constructor argument, and the other three dependencies are
    // written after the constructor returns, so they are not yet set while it runs.
    FrancMobileMoneyHandler instance = newInstance(mInteractorProvider.get());
    FrancMobileMoneyHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    FrancMobileMoneyHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
    FrancMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    return instance;
  }

  // Only stores the four providers and queries none of them; nothing is resolved until get() is
  // called.
  public static FrancMobileMoneyHandler_Factory create(
      Provider<FrancMobileMoneyContract$Interactor> mInteractorProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider) {
    return new FrancMobileMoneyHandler_Factory(mInteractorProvider, eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider);
  }

  // Builds the handler from its interactor alone and leaves the logger, repository and encryptor
  // fields unset; get() fills them in afterwards.
  public static FrancMobileMoneyHandler newInstance(FrancMobileMoneyContract$Interactor mInteractor) {
    return new FrancMobileMoneyHandler(mInteractor);
  }
}
