/*
 * Sets the payment handler field of a FrancophoneMobileMoneyPaymentManager. injectMembers takes
 * one handler from the provider and passes it to the static injectPaymentHandler. That method
 * writes the field directly and can also be called with a handler obtained some other way.
 */
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FrancophoneMobileMoneyPaymentManager_MembersInjector implements MembersInjector<FrancophoneMobileMoneyPaymentManager> {
  private final Provider<FrancMobileMoneyHandler> paymentHandlerProvider;

  public FrancophoneMobileMoneyPaymentManager_MembersInjector(
      Provider<FrancMobileMoneyHandler> paymentHandlerProvider) {
    this.paymentHandlerProvider = paymentHandlerProvider;
  }

  @Override
  public void injectMembers(FrancophoneMobileMoneyPaymentManager instance) {
    // The provider is asked again on every call, so a second injection may replace the handler
    // with a different instance.
    injectPaymentHandler(instance, paymentHandlerProvider.get());
  }

  public static MembersInjector<FrancophoneMobileMoneyPaymentManager> create(
      Provider<FrancMobileMoneyHandler> paymentHandlerProvider) {
    return new FrancophoneMobileMoneyPaymentManager_MembersInjector(paymentHandlerProvider);
  }

  public static void injectPaymentHandler(FrancophoneMobileMoneyPaymentManager instance,
      FrancMobileMoneyHandler paymentHandler) {
    instance.paymentHandler = paymentHandler;
  }
}
