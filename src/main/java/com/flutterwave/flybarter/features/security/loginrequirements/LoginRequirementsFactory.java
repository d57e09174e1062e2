package com.flutterwave.flybarter.features.security.loginrequirements;

import android.content.Context;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(comments = "https://github.com/square/AssistedInject", value = "com.squareup.inject.assisted.processor.AssistedInjectProcessor")
public final class LoginRequirementsFactory implements LoginRequirementsViewModel.Factory {
  private final Provider<Context> contextProvider;

  public LoginRequirementsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRequirementsViewModel create() {
    return new LoginRequirementsViewModel(contextProvider.get());
  }
}
