/*
 * Implements Dagger's Factory for AchModule: get pulls an AchContract$Interactor from the held
 * Provider and wraps it in a new module via newInstance. create builds the factory itself from a
 * provider.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ach;

import com.flutterwave.raveandroid.rave_presentation.ach.AchContract$Interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchModule_Factory implements Factory<AchModule> {
  private final Provider<AchContract$Interactor> interactorProvider;

  public AchModule_Factory(Provider<AchContract$Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static AchModule_Factory create(Provider<AchContract$Interactor> interactorProvider) {
    return new AchModule_Factory(interactorProvider);
  }

  public static AchModule newInstance(AchContract$Interactor interactor) {
    return new AchModule(interactor);
  }

  @Override
  public AchModule get() {
    // Each call asks the provider again and builds a fresh module, so no module instance is reused
    // between calls.
    return newInstance(interactorProvider.get());
  }
}
