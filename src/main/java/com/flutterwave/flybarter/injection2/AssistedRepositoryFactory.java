package com.flutterwave.flybarter.injection2;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor",
    comments = "https://github.com/square/AssistedInject"
)
public final class AssistedRepositoryFactory implements AmountValidationViewModel.Factory {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public AssistedRepositoryFactory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public AmountValidationViewModel create(String validationType) {
    return new AmountValidationViewModel(networkRepositoryProvider.get(), sharedPrefsRepositoryProvider.get(), validationType);
  }
}
