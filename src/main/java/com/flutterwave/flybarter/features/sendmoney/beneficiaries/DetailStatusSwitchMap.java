/*
 * Gives SUCCESS the case number 1 and ERROR 2, indexed by Status ordinal and set once at class
 * load.
 */
package com.flutterwave.flybarter.features.sendmoney.beneficiaries;

import com.flutterwave.flybarter.data.Status;

// Maps Status ordinals to switch case indexes.
public final class DetailStatusSwitchMap {
  /**
   * Other constants, such as LOADING, read 0.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
  }
}
