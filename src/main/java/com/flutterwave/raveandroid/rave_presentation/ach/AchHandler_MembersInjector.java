/*
 * Fills the injectable fields of an existing AchHandler for Dagger. injectMembers pulls one value
 * from each of five providers and hands it to a static setter that assigns the matching field
 * directly, so those fields must be visible within this package. AchHandler_Factory uses the same
 * static setters after it constructs a handler. Both paths therefore set the same five fields in
 * the same order: event logger, remote repository, transaction status checker, JSON converter,
 * encryptor.
 */
package com.flutterwave.raveandroid.rave_presentation.ach;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AchHandler_MembersInjector implements MembersInjector<AchHandler> {
    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<RemoteRepository> networkRequestProvider;

    private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;

    private final Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;

    private final Provider<PayloadEncryptor> payloadEncryptorProvider;

    public AchHandler_MembersInjector(Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<TransactionStatusChecker> transactionStatusCheckerProvider, Provider<PayloadToJsonConverter> payloadToJsonConverterProvider, Provider<PayloadEncryptor> payloadEncryptorProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.transactionStatusCheckerProvider = transactionStatusCheckerProvider;
        this.payloadToJsonConverterProvider = payloadToJsonConverterProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface; the providers are kept, not
     * resolved, until injectMembers runs.
     */
    public static MembersInjector<AchHandler> create(
            Provider<EventLogger> eventLoggerProvider,
            Provider<RemoteRepository> networkRequestProvider,
            Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
            Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
            Provider<PayloadEncryptor> payloadEncryptorProvider) {
        return new AchHandler_MembersInjector(eventLoggerProvider,
                networkRequestProvider,
                transactionStatusCheckerProvider,
                payloadToJsonConverterProvider,
                payloadEncryptorProvider);
    }

    /**
     * Each call asks every provider again, so whether two handlers share dependencies depends on
     * how the providers are scoped; existing values in the fields are overwritten.
     */
    @Override
    public void injectMembers(AchHandler instance) {
        injectEventLogger(instance, eventLoggerProvider.get());
        injectNetworkRequest(instance, networkRequestProvider.get());
        injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
        injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
        injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    }

    /**
     * The setters do no null check, so whatever the provider or caller passes, including null, is
     * stored as is.
     */
    public static void injectEventLogger(AchHandler instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(AchHandler instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectTransactionStatusChecker(AchHandler instance,
                                                      TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }

    public static void injectPayloadToJsonConverter(AchHandler instance,
                                                    PayloadToJsonConverter payloadToJsonConverter) {
        instance.payloadToJsonConverter = payloadToJsonConverter;
    }

    public static void injectPayloadEncryptor(AchHandler instance,
                                              PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
