/*
 * Looks up a case number from a Status ordinal: SUCCESS 1, ERROR 2, FAILURE 3, filled in once by
 * the static block at class load.
 */
package com.flutterwave.flybarter.features.shop.checkout;

import com.flutterwave.flybarter.data.Status;

// Maps Status ordinals to switch case indexes.
public final class CheckoutStatusSwitchMap {
  /**
   * LOADING reads 0.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.FAILURE.ordinal()] = 3;
  }
}
