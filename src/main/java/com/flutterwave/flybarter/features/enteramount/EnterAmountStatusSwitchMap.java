/*
 * Builds two Status tables indexed by ordinal. The first numbers SUCCESS, ERROR, FAILURE and
 * LOADING as 1 to 4. The second numbers only SUCCESS and ERROR, so FAILURE reads 3 in the first
 * table and 0 in the second.
 */
package com.flutterwave.flybarter.features.enteramount;

import com.flutterwave.flybarter.data.Status;

// Ordinal lookup tables for switch statements over Status.
public final class EnterAmountStatusSwitchMap {
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$;

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.FAILURE.ordinal()] = 3;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.LOADING.ordinal()] = 4;
    // The second table gets a new array rather than sharing the first, so FAILURE and LOADING stay
    // 0 here.
    $SwitchMap$com$flutterwave$flybarter$data$Status$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.ERROR.ordinal()] = 2;
  }
}
