/*
 * Presents the interactor of one GhMobileMoneyModule as a Dagger Factory, fetching it from the
 * module on each get and rejecting a null value.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GhMobileMoneyModule_ProvidesContractFactory
    implements Factory<GhMobileMoneyContract.Interactor> {
  private final GhMobileMoneyModule module;

  public GhMobileMoneyModule_ProvidesContractFactory(GhMobileMoneyModule module) {
    this.module = module;
  }

  public static GhMobileMoneyModule_ProvidesContractFactory create(GhMobileMoneyModule module) {
    return new GhMobileMoneyModule_ProvidesContractFactory(module);
  }

  public static GhMobileMoneyContract.Interactor providesContract(GhMobileMoneyModule instance) {
    // If the module holds null, for instance because it was built with a null interactor,
    // checkNotNull throws a NullPointerException carrying this message; otherwise the reference
    // passes through unchanged.
    return Preconditions.checkNotNull(instance.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GhMobileMoneyContract.Interactor get() {
    return providesContract(module);
  }
}
