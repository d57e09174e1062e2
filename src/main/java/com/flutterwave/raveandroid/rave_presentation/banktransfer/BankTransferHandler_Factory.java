/*
 * Builds a BankTransferHandler for Dagger: get() asks the interactor provider for the constructor
 * argument, then fills the event logger, remote repository, payload-to-JSON and payload encryptor
 * fields through the static setters of BankTransferHandler_MembersInjector. Construction has to
 * come before those four assignments, because they write into the finished instance.
 */
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankTransferHandler_Factory implements Factory<BankTransferHandler> {
    /**
     * One provider per dependency; get() calls each of them once for every handler it builds, so
     * whether handlers share these objects depends only on what the providers return.
     */
    private final Provider<BankTransferContract.BankTransferInteractor> mInteractorProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<RemoteRepository> networkRequestProvider;

    private final Provider<PayloadToJson> payloadToJsonProvider;

    private final Provider<PayloadEncryptor> payloadEncryptorProvider;

    public BankTransferHandler_Factory(Provider<BankTransferContract.BankTransferInteractor> mInteractorProvider, Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadToJson> payloadToJsonProvider, Provider<PayloadEncryptor> payloadEncryptorProvider) {
        this.mInteractorProvider = mInteractorProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkRequestProvider = networkRequestProvider;
        this.payloadToJsonProvider = payloadToJsonProvider;
        this.payloadEncryptorProvider = payloadEncryptorProvider;
    }

    public static BankTransferHandler_Factory create(Provider<BankTransferContract.BankTransferInteractor> mInteractorProvider, Provider<EventLogger> eventLoggerProvider, Provider<RemoteRepository> networkRequestProvider, Provider<PayloadToJson> payloadToJsonProvider, Provider<PayloadEncryptor> payloadEncryptorProvider) {
        return new BankTransferHandler_Factory(mInteractorProvider, eventLoggerProvider, networkRequestProvider, payloadToJsonProvider, payloadEncryptorProvider);
    }

    /**
     * Runs only the constructor; the four injected fields stay as the constructor left them, so a
     * caller using this path must set them itself.
     */
    public static BankTransferHandler newInstance(BankTransferContract.BankTransferInteractor mInteractor) {
        return new BankTransferHandler(mInteractor);
    }

    @Override
    public BankTransferHandler get() {
        // Interactor first, then the field setters in this order: logger, network repository, JSON
        // converter, encryptor. Each call to get() yields a new handler.
        BankTransferHandler instance = newInstance(mInteractorProvider.get());
        BankTransferHandler_MembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
        BankTransferHandler_MembersInjector.injectNetworkRequest(instance, networkRequestProvider.get());
        BankTransferHandler_MembersInjector.injectPayloadToJson(instance, payloadToJsonProvider.get());
        BankTransferHandler_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
        return instance;
    }
}
