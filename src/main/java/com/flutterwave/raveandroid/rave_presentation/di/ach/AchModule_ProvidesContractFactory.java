/*
 * Implements Dagger's Factory for AchContract$Interactor over one fixed AchModule. get hands off
 * to the static providesContract, which fetches the module's interactor and rejects null.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ach;

import com.flutterwave.raveandroid.rave_presentation.ach.AchContract$Interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchModule_ProvidesContractFactory implements Factory<AchContract$Interactor> {
  private final AchModule module;

  public AchModule_ProvidesContractFactory(AchModule module) {
    this.module = module;
  }

  public static AchModule_ProvidesContractFactory create(AchModule module) {
    return new AchModule_ProvidesContractFactory(module);
  }

  public static AchContract$Interactor providesContract(AchModule module) {
    // When the module holds null, checkNotNull throws a NullPointerException carrying this
    // message, so the failure surfaces at lookup time.
    return Preconditions.checkNotNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AchContract$Interactor get() {
    return providesContract(module);
  }
}
