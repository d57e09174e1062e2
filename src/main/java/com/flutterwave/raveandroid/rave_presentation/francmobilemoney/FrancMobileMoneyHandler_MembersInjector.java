/*
 * Sets the event logger, remote repository and payload encryptor on an already constructed
 * FrancMobileMoneyHandler by writing its fields directly. injectMembers takes one value from each
 * stored provider and passes it to the matching static inject method. The handler factory also
 * calls these static methods after constructing a handler, so both routes fill the same three
 * fields.
 */
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FrancMobileMoneyHandler_MembersInjector implements MembersInjector<FrancMobileMoneyHandler> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  public FrancMobileMoneyHandler_MembersInjector(
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
  }

  @Override
  public void injectMembers(FrancMobileMoneyHandler instance) {
    // Fields are set in the order logger, repository, encryptor, and each provider is queried once
    // per call. Injecting the same instance twice replaces all three fields with whatever the
    // providers return the second time.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectNetworkRequest(instance, networkRequestProvider.get());
    injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
  }

  /**
   * Returns the injector as the MembersInjector interface; the providers are only stored here, not
   * queried.
   */
  public static MembersInjector<FrancMobileMoneyHandler> create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider,
      Provider<PayloadEncryptor> payloadEncryptorProvider) {
    return new FrancMobileMoneyHandler_MembersInjector(eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider);
  }

  /**
   * Plain field write with no null check, so a null from the provider is stored as is; the same
   * holds for the two methods below.
   */
  public static void injectEventLogger(FrancMobileMoneyHandler instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNetworkRequest(FrancMobileMoneyHandler instance, RemoteRepository networkRequest) {
    instance.networkRequest = networkRequest;
  }

  public static void injectPayloadEncryptor(FrancMobileMoneyHandler instance,
      PayloadEncryptor payloadEncryptor) {
    instance.payloadEncryptor = payloadEncryptor;
  }
}
