package com.flutterwave.flybarter.features.home;

import android.content.Context;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(comments = "https://github.com/square/AssistedInject", value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor")
public final class HomeAssistedFactory implements HomeFragmentViewModel.Factory {
  private final Provider<Context> contextProvider;
  private final Provider<NetworkRepository> networkRepositoryProvider;
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public HomeAssistedFactory(Provider<Context> contextProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public HomeFragmentViewModel create() {
    return new HomeFragmentViewModel(contextProvider.get(), networkRepositoryProvider.get(),
        sharedPrefsRepositoryProvider.get());
  }
}
