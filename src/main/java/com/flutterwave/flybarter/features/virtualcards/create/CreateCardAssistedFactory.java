package com.flutterwave.flybarter.features.virtualcards.create;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;
import com.flutterwave.flybarter.utilities.analytics.EventTracker;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(comments = "https://github.com/square/AssistedInject", value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor")
public final class CreateCardAssistedFactory implements CreateCardViewModel.CreateCardViewModelFactory {

    private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;
    private final Provider<EventTracker> commonUtilsProvider;
    private final Provider<NetworkRepository> networkRepositoryProvider;

    public CreateCardAssistedFactory(Provider<SharedPrefsRepository> sharedPrefsRepository, Provider<EventTracker> commonUtils, Provider<NetworkRepository> networkRepository) {
        sharedPrefsRepositoryProvider = sharedPrefsRepository;
        commonUtilsProvider = commonUtils;
        networkRepositoryProvider = networkRepository;
    }

    @Override
    public CreateCardViewModel create(String currency, String country, Integer amount) {
        return new CreateCardViewModel(sharedPrefsRepositoryProvider.get(), commonUtilsProvider.get(), networkRepositoryProvider.get(), currency, country, amount);
    }
}
