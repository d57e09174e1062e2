/*
 * Builds AchHandler instances for Dagger from six providers. get() constructs the handler with the
 * interactor through its constructor, then sets the other five collaborators field by field
 * through AchHandler_MembersInjector. Every call to get() pulls a fresh value from each provider.
 * create and newInstance are static entry points: the first wraps the providers in a factory, the
 * second only runs the constructor and leaves the injected fields to the caller.
 */
package com.flutterwave.raveandroid.rave_presentation.ach;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AchHandler_Factory implements Factory<AchHandler> {
    private final Provider<AchContract$Interactor> interactorProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<RemoteRepository> networkRequestProvider;

    private final Provider<TransactionStatusChecker> transactionStatusCheckerProvider;

    private final Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;

    private final Provider<PayloadEncryptor> payloadEncryptorProvider;

    public AchHandler_Factory(Provider<AchContract$Interactor> interactorProvider, Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<TransactionStatusChecker> transactionStatusCheckerProvider, Provider<PayloadToJsonConverter> payloadToJsonConverterProvider, Provider<PayloadEncryptor> payloadEncryptorProvider) {
        this.interactorProvider = interactorProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.transactionStatusCheckerProvider = transactionStatusCheckerProvider;
        this.payloadToJsonConverterProvider = payloadToJsonConverterProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
    }

    /**
     * Stores the providers without calling them; nothing is resolved until get() runs.
     */
    public static AchHandler_Factory create(
            Provider<AchContract$Interactor> interactorProvider,
            Provider<EventLogger> eventLoggerProvider,
            Provider<RemoteRepository> networkRequestProvider,
            Provider<TransactionStatusChecker> transactionStatusCheckerProvider,
            Provider<PayloadToJsonConverter> payloadToJsonConverterProvider,
            Provider<PayloadEncryptor> payloadEncryptorProvider) {
        return new AchHandler_Factory(interactorProvider,
                eventLoggerProvider,
                networkRequestProvider,
                transactionStatusCheckerProvider,
                payloadToJsonConverterProvider,
                payloadEncryptorProvider);
    }

    @Override
    public AchHandler get() {
        // Construction comes first because the other collaborators are assigned to fields of the
        // existing object, so they are only in place once the lines below have run.
        AchHandler instance = newInstance(interactorProvider.get());
        AchHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        AchHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        AchHandler_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusCheckerProvider.get());
        AchHandler_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
        AchHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        return instance;
    }

    /**
     * Runs the constructor only and does not set the five injected fields; a caller using this
     * directly must assign them itself, for example through the static setters of
     * AchHandler_MembersInjector.
     */
    public static AchHandler newInstance(AchContract$Interactor interactor) {
        return new AchHandler(interactor);
    }
}
