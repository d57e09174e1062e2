/*
 * Supplies the GhMobileMoneyHandler field of a GhanaMobileMoneyPaymentManager that already exists.
 * injectMembers takes one handler from the provider on each call and passes it to the static
 * setter, which other code can also call directly.
 */
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GhanaMobileMoneyPaymentManager_MembersInjector implements MembersInjector<GhanaMobileMoneyPaymentManager> {
  private final Provider<GhMobileMoneyHandler> paymentHandlerProvider;

  public GhanaMobileMoneyPaymentManager_MembersInjector(
      Provider<GhMobileMoneyHandler> paymentHandlerProvider) {
    this.paymentHandlerProvider = paymentHandlerProvider;
  }

  public static MembersInjector<GhanaMobileMoneyPaymentManager> create(
      Provider<GhMobileMoneyHandler> paymentHandlerProvider) {
    return new GhanaMobileMoneyPaymentManager_MembersInjector(paymentHandlerProvider);
  }

  @Override
  public void injectMembers(GhanaMobileMoneyPaymentManager instance) {
    injectPaymentHandler(instance, paymentHandlerProvider.get());
  }

  public static void injectPaymentHandler(GhanaMobileMoneyPaymentManager instance,
      GhMobileMoneyHandler paymentHandler) {
    // Writes the field directly, so paymentHandler must stay non-private and in this package.
    instance.paymentHandler = paymentHandler;
  }
}
