/*
 * Implements Dagger's Factory for BarterContract.Interactor over one fixed BarterModule. get
 * defers to the static providesContract, which returns the module's interactor and refuses null.
 */
package com.flutterwave.raveandroid.rave_presentation.di.barter;

import com.flutterwave.raveandroid.rave_presentation.barter.BarterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BarterModule_ProvidesContractFactory implements Factory<BarterContract.Interactor> {
  private final BarterModule module;

  public BarterModule_ProvidesContractFactory(BarterModule module) {
    this.module = module;
  }

  public static BarterModule_ProvidesContractFactory create(BarterModule module) {
    return new BarterModule_ProvidesContractFactory(module);
  }

  public static BarterContract.Interactor providesContract(BarterModule module) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // the failure is raised when the interactor is requested.
    return Preconditions.checkNotNull(module.providesContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BarterContract.Interactor get() {
    return providesContract(module);
  }
}
