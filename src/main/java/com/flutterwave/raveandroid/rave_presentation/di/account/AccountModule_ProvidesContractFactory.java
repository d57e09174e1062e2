/*
 * Implements Dagger's Factory for AccountInteractor on top of one fixed AccountModule. get
 * delegates to the static providesContract, which reads the module's stored interactor and refuses
 * null before returning it.
 */
package com.flutterwave.raveandroid.rave_presentation.di.account;

import com.flutterwave.raveandroid.rave_presentation.account.AccountContract.AccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvidesContractFactory implements Factory<AccountInteractor> {
  private final AccountModule module;

  public AccountModule_ProvidesContractFactory(AccountModule module) {
    this.module = module;
  }

  public static AccountModule_ProvidesContractFactory create(AccountModule module) {
    return new AccountModule_ProvidesContractFactory(module);
  }

  public static AccountInteractor providesContract(AccountModule module) {
    // checkNotNull throws a NullPointerException with this message when the module holds null, so
    // a null interactor fails at lookup instead of being injected.
    return Preconditions.checkNotNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountInteractor get() {
    return providesContract(module);
  }
}
