/*
 * Builds a FrancophoneModule on demand through Dagger's Factory interface, pulling the interactor
 * from the stored Provider each time get is called.
 */
package com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyContract$Interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrancophoneModule_Factory implements Factory<FrancophoneModule> {
  private final Provider<FrancMobileMoneyContract$Interactor> interactorProvider;

  public FrancophoneModule_Factory(Provider<FrancMobileMoneyContract$Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static FrancophoneModule_Factory create(
      Provider<FrancMobileMoneyContract$Interactor> interactorProvider) {
    return new FrancophoneModule_Factory(interactorProvider);
  }

  public static FrancophoneModule newInstance(FrancMobileMoneyContract$Interactor interactor) {
    return new FrancophoneModule(interactor);
  }

  @Override
  public FrancophoneModule get() {
    // Each call asks the provider again and constructs a new module, so nothing is cached here;
    // whether successive modules share one interactor depends only on the provider.
    return newInstance(interactorProvider.get());
  }
}
