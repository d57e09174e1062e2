/*
 * Builds a NetworkRepository by taking a SharedPrefsRepository from the given provider and passing
 * it to NetworkModule.provideNetworkRepository. get asks the provider and calls the module method
 * again each time, so this class keeps no instance of its own. The static create and
 * provideNetworkRepository methods let callers build the factory, or run the provision directly
 * without one.
 */
package com.flutterwave.flybarter.di.module;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkRepositoryFactory implements Factory<NetworkRepository> {
    private final Provider<SharedPrefsRepository> repositoryProvider;

    public NetworkRepositoryFactory(Provider<SharedPrefsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static NetworkRepositoryFactory create(Provider<SharedPrefsRepository> repositoryProvider) {
        return new NetworkRepositoryFactory(repositoryProvider);
    }

    public static NetworkRepository provideNetworkRepository(SharedPrefsRepository repository) {
        NetworkRepository networkRepository = NetworkModule.provideNetworkRepository(repository);
        // If the module returns null, this throws a NullPointerException with this message instead
        // of handing null to dependents.
        Preconditions.checkNotNull(networkRepository, "Cannot return null from a non-@Nullable @Provides method");
        return networkRepository;
    }

    @Override
    public NetworkRepository get() {
        // The SharedPrefsRepository is fetched from its provider at this moment, not when the
        // factory is built.
        return provideNetworkRepository(repositoryProvider.get());
    }
}
