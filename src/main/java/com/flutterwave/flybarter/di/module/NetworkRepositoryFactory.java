package com.flutterwave.flybarter.di.module;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;

/**
 * Each get() resolves the prefs provider first and then builds through NetworkModule. No instance
 * is kept here.
 */
public final class NetworkRepositoryFactory implements j.b.b<NetworkRepository> {
    private final l.a.a<SharedPrefsRepository> repositoryProvider;

    public NetworkRepositoryFactory(l.a.a<SharedPrefsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The provider is stored, not called, so the prefs repository is only created when get() runs.
     */
    public static NetworkRepositoryFactory create(l.a.a<SharedPrefsRepository> repositoryProvider) {
        return new NetworkRepositoryFactory(repositoryProvider);
    }

    public static NetworkRepository provideNetworkRepository(SharedPrefsRepository repository) {
        NetworkRepository networkRepository = NetworkModule.provideNetworkRepository(repository);
        j.b.d.c(networkRepository, "Cannot return null from a non-@Nullable @Provides method");
        return networkRepository;
    }

    @Override
    public NetworkRepository get() {
        return provideNetworkRepository(repositoryProvider.get());
    }
}
