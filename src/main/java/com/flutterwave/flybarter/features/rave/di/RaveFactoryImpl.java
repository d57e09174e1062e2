package com.flutterwave.flybarter.features.rave.di;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(comments = "https://github.com/square/AssistedInject", value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor")
public final class RaveFactoryImpl implements EventViewModel.EventViewModelFactory {
  private final Provider<SharedPrefsRepository> sharedPrefsRepoProvider;

  private final Provider<NetworkRepository> networkRepoProvider;

  public RaveFactoryImpl(Provider<SharedPrefsRepository> sharedPrefsRepoProvider,
      Provider<NetworkRepository> networkRepoProvider) {
    this.sharedPrefsRepoProvider = sharedPrefsRepoProvider;
    this.networkRepoProvider = networkRepoProvider;
  }

  @Override
  public EventViewModel create() {
    return new EventViewModel(sharedPrefsRepoProvider.get(), networkRepoProvider.get());
  }
}
