package com.flutterwave.flybarter.features.campaigns;

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository;
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor",
    comments = "https://github.com/square/AssistedInject")
public final class CampaignsAssistedFactory implements CampaignCausesViewModel.Factory {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public CampaignsAssistedFactory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public CampaignCausesViewModel create() {
    return new CampaignCausesViewModel(
        networkRepositoryProvider.get(),
        sharedPrefsRepositoryProvider.get());
  }
}
