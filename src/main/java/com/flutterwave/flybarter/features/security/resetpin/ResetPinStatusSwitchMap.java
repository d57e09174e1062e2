/*
 * Gives each Status a case number by ordinal, set once at class load: SUCCESS is 1, ERROR is 2.
 */
package com.flutterwave.flybarter.features.security.resetpin;

import com.flutterwave.flybarter.data.Status;

// Maps Status ordinals to switch case indexes.
public final class ResetPinStatusSwitchMap {
  /**
   * LOADING and other unlisted constants read 0.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
  }
}
