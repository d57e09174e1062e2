/*
 * Turns a Status into a small case number, filled once when the class loads: SUCCESS gives 1,
 * LOADING 2, ERROR 3.
 */
package com.flutterwave.flybarter.features.security.privacy;

import com.flutterwave.flybarter.data.Status;

// Maps Status ordinals to switch case indexes.
public final class PrivacyStatusSwitchMap {
  /**
   * Sized from Status.values(), so any other constant reads 0.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.LOADING.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 3;
  }
}
