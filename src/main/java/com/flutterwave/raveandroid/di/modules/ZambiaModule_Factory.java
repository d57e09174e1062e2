/*
 * Builds ZambiaModule instances for Dagger from a Provider of the ZmMobileMoneyUiContract$View.
 * get() defers to the static provideInstance. newZambiaModule constructs a module from a view the
 * caller already has.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyUiContract$View;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZambiaModule_Factory implements Factory<ZambiaModule> {
  private final Provider<ZmMobileMoneyUiContract$View> viewProvider;

  public ZambiaModule_Factory(Provider<ZmMobileMoneyUiContract$View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ZambiaModule get() {
    return provideInstance(viewProvider);
  }

  public static ZambiaModule_Factory create(Provider<ZmMobileMoneyUiContract$View> viewProvider) {
    return new ZambiaModule_Factory(viewProvider);
  }

  public static ZambiaModule newZambiaModule(ZmMobileMoneyUiContract$View view) {
    return new ZambiaModule(view);
  }

  /**
   * Reads the provider on each call and wraps the resulting view in a new ZambiaModule, so
   * repeated get() calls return distinct modules.
   */
  public static ZambiaModule provideInstance(Provider<ZmMobileMoneyUiContract$View> viewProvider) {
    return new ZambiaModule(viewProvider.get());
  }
}
