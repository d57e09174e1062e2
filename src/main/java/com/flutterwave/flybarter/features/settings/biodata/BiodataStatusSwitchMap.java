/*
 * Maps SUCCESS to case 1 and ERROR to case 2 by Status ordinal, filled once when the class loads.
 */
package com.flutterwave.flybarter.features.settings.biodata;

import com.flutterwave.flybarter.data.Status;

// Maps Status ordinals to switch case indexes.
public final class BiodataStatusSwitchMap {
  /**
   * Unlisted constants keep the default 0.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
  }
}
