/*
 * Assigns case numbers to Status constants by ordinal when the class loads: SUCCESS 1, ERROR 2,
 * FAILURE 3.
 */
package com.flutterwave.flybarter.features.sendmoney.amount;

import com.flutterwave.flybarter.data.Status;

// Maps Status ordinals to switch case indexes.
public final class AmountStatusSwitchMap {
  /**
   * LOADING, and any constant added to Status later, reads 0.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.FAILURE.ordinal()] = 3;
  }
}
