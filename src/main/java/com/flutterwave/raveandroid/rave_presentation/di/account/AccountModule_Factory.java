/*
 * Implements Dagger's Factory for AccountModule: get takes an AccountInteractor from the supplied
 * Provider and builds a module around it through newInstance. The static create and newInstance
 * let callers build either the factory or a module directly without going through get.
 */
package com.flutterwave.raveandroid.rave_presentation.di.account;

import com.flutterwave.raveandroid.rave_presentation.account.AccountContract.AccountInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModule_Factory implements Factory<AccountModule> {
  private final Provider<AccountInteractor> accountInteractorProvider;

  public AccountModule_Factory(Provider<AccountInteractor> accountInteractorProvider) {
    this.accountInteractorProvider = accountInteractorProvider;
  }

  public static AccountModule_Factory create(
      Provider<AccountInteractor> accountInteractorProvider) {
    return new AccountModule_Factory(accountInteractorProvider);
  }

  public static AccountModule newInstance(AccountInteractor interactor) {
    return new AccountModule(interactor);
  }

  @Override
  public AccountModule get() {
    // The provider is queried again on every call, so each get returns a new module holding
    // whatever interactor the provider gives at that moment.
    return newInstance(accountInteractorProvider.get());
  }
}
