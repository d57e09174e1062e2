/*
 * Exposes the interactor held by one FrancophoneModule as a Dagger Factory, reading it through the
 * module on every get and refusing to hand out null.
 */
package com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyContract$Interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrancophoneModule_ProvidesContractFactory
    implements Factory<FrancMobileMoneyContract$Interactor> {
  private final FrancophoneModule module;

  public FrancophoneModule_ProvidesContractFactory(FrancophoneModule module) {
    this.module = module;
  }

  public static FrancophoneModule_ProvidesContractFactory create(FrancophoneModule module) {
    return new FrancophoneModule_ProvidesContractFactory(module);
  }

  public static FrancMobileMoneyContract$Interactor providesContract(FrancophoneModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module holds null,
    // such as a module built with a null interactor; otherwise the reference is returned
    // unchanged.
    return Preconditions.checkNotNull(instance.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FrancMobileMoneyContract$Interactor get() {
    return providesContract(module);
  }
}
