/*
 * Fills the three injectable fields of an existing GhMobileMoneyHandler: the event logger, the
 * remote repository and the payload encryptor. injectMembers pulls one value from each provider
 * and hands it to a static setter, and the factory calls these same setters directly, so both
 * paths write the fields the same way.
 */
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GhMobileMoneyHandler_MembersInjector implements MembersInjector<GhMobileMoneyHandler> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteRepository> networkRequestProvider;

  private final Provider<PayloadEncryptor> payloadEncryptorProvider;

  public GhMobileMoneyHandler_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider, Provider<PayloadEncryptor> payloadEncryptorProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkRequestProvider = networkRequestProvider;
    this.payloadEncryptorProvider = payloadEncryptorProvider;
  }

  public static MembersInjector<GhMobileMoneyHandler> create(Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteRepository> networkRequestProvider, Provider<PayloadEncryptor> payloadEncryptorProvider) {
    return new GhMobileMoneyHandler_MembersInjector(eventLoggerProvider, networkRequestProvider, payloadEncryptorProvider);
  }

  @Override
  public void injectMembers(GhMobileMoneyHandler instance) {
    // Each setter writes only its own field, so their order does not matter, but if a provider
    // throws, the fields after it stay unset.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectNetworkRequest(instance, networkRequestProvider.get());
    injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
  }

  /**
   * These setters assign the handler's fields directly, so those fields must stay non-private and
   * in this package, or these writes stop compiling.
   */
  public static void injectEventLogger(GhMobileMoneyHandler instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectNetworkRequest(GhMobileMoneyHandler instance,
      RemoteRepository networkRequest) {
    instance.networkRequest = networkRequest;
  }

  public static void injectPayloadEncryptor(GhMobileMoneyHandler instance,
      PayloadEncryptor payloadEncryptor) {
    instance.payloadEncryptor = payloadEncryptor;
  }
}
