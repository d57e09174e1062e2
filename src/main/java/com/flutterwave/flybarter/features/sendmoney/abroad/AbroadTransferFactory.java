package com.flutterwave.flybarter.features.sendmoney.abroad;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;
import com.flutterwave.flybarter.utilities.analytics.EventTracker;

import javax.annotation.processing.Generated;

@Generated(comments = "https://github.com/square/AssistedInject", value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor")
public final class AbroadTransferFactory implements SendMoneyAbroadViewModel.SendMoneyAbroadViewModelFactory {
  private final javax.inject.Provider<NetworkRepository> networkRepositoryProvider;

  private final javax.inject.Provider<EventTracker> utilitiesProvider;

  private final javax.inject.Provider<SharedPrefsRepository> sharedPrefsProvider;

  public AbroadTransferFactory(javax.inject.Provider<NetworkRepository> networkRepositoryProvider,
      javax.inject.Provider<EventTracker> utilitiesProvider, javax.inject.Provider<SharedPrefsRepository> sharedPrefsProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SendMoneyAbroadViewModel create() {
    return new SendMoneyAbroadViewModel(networkRepositoryProvider.get(), utilitiesProvider.get(),
        sharedPrefsProvider.get());
  }
}
