/*
 * Assigns four dependencies straight into package-visible fields of an already built
 * BankTransferHandler, under Dagger's MembersInjector contract. injectMembers pulls one value from
 * each stored provider and hands it to the matching static setter. The factory in this package
 * calls those static setters directly after construction rather than going through an instance of
 * this class.
 */
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BankTransferHandler_MembersInjector implements MembersInjector<BankTransferHandler> {
    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<RemoteRepository> networkRequestProvider;

    private final Provider<PayloadToJson> payloadToJsonProvider;

    private final Provider<PayloadEncryptor> payloadEncryptorProvider;

    public BankTransferHandler_MembersInjector(Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadToJson> payloadToJsonProvider, Provider<PayloadEncryptor> payloadEncryptorProvider) {
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadToJsonProvider = payloadToJsonProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
    }

    public static MembersInjector<BankTransferHandler> create(Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadToJson> payloadToJsonProvider, Provider<PayloadEncryptor> payloadEncryptorProvider) {
        return new BankTransferHandler_MembersInjector(eventLoggerProvider, networkRequestProvider, payloadToJsonProvider, payloadEncryptorProvider);
    }

    @Override
    public void injectMembers(BankTransferHandler instance) {
        // Each provider is asked once per injected instance; the calls run in sequence, so a
        // provider that throws leaves every field after it unassigned while the earlier ones are
        // already set.
        injectEventLogger(instance, eventLoggerProvider.get());
        injectNetworkRequest(instance, networkRequestProvider.get());
        injectPayloadToJson(instance, payloadToJsonProvider.get());
        injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
    }

    /**
     * The static setters write the field with no check, so passing null replaces whatever value
     * the handler held.
     */
    public static void injectEventLogger(BankTransferHandler instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(BankTransferHandler instance, RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadToJson(BankTransferHandler instance, PayloadToJson payloadToJson) {
        instance.payloadToJson = payloadToJson;
    }

    /**
     * Same plain assignment as the other setters; calling any of them again on the same instance
     * overwrites the earlier value.
     */
    public static void injectPayloadEncryptor(BankTransferHandler instance,
                                              PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
