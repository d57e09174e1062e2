package com.flutterwave.flybarter.features.virtualcards;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;
import com.flutterwave.flybarter.utilities.analytics.EventTracker;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(comments = "https://github.com/square/AssistedInject", value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor")
public final class VirtualCardsAssistedFactory implements CardsViewModel.Factory {
    private final Provider<NetworkRepository> networkRepositoryProvider;
    private final Provider<EventTracker> commonUtilsProvider;
    private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

    public VirtualCardsAssistedFactory(Provider<NetworkRepository> networkRepository, Provider<EventTracker> commonUtils, Provider<SharedPrefsRepository> sharedPrefsRepository) {
        networkRepositoryProvider = networkRepository;
        commonUtilsProvider = commonUtils;
        sharedPrefsRepositoryProvider = sharedPrefsRepository;
    }

    @Override
    public CardsViewModel create() {
        return new CardsViewModel(networkRepositoryProvider.get(), commonUtilsProvider.get(), sharedPrefsRepositoryProvider.get());
    }
}
