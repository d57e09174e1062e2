/*
 * Implements Dagger's Factory for BarterModule: get draws a BarterContract.Interactor from the
 * held Provider and builds a module around it via newInstance. create wraps a provider in a new
 * factory.
 */
package com.flutterwave.raveandroid.rave_presentation.di.barter;

import com.flutterwave.raveandroid.rave_presentation.barter.BarterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarterModule_Factory implements Factory<BarterModule> {
  private final Provider<BarterContract.Interactor> interactorProvider;

  public BarterModule_Factory(Provider<BarterContract.Interactor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static BarterModule_Factory create(Provider<BarterContract.Interactor> interactorProvider) {
    return new BarterModule_Factory(interactorProvider);
  }

  public static BarterModule newInstance(BarterContract.Interactor interactor) {
    return new BarterModule(interactor);
  }

  @Override
  public BarterModule get() {
    // A new module is built on every call, each wrapping what the provider returns at that moment.
    return newInstance(interactorProvider.get());
  }
}
