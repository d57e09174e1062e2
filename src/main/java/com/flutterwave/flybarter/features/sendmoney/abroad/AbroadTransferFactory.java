package com.flutterwave.flybarter.features.sendmoney.abroad;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;
import com.flutterwave.flybarter.utilities.analytics.EventTracker;

import javax.annotation.processing.Generated;

@Generated(comments = "https://github.com/square/AssistedInject", value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor")
public final class AbroadTransferFactory implements SendMoneyAbroadViewModel.SendMoneyAbroadViewModelFactory {
  private final l.a.a<NetworkRepository> networkRepositoryProvider;

  private final l.a.a<EventTracker> utilitiesProvider;

  private final l.a.a<SharedPrefsRepository> sharedPrefsProvider;

  public AbroadTransferFactory(l.a.a<NetworkRepository> networkRepositoryProvider,
      l.a.a<EventTracker> utilitiesProvider, l.a.a<SharedPrefsRepository> sharedPrefsProvider) {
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
