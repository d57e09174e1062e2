/*
 * Holds three separate Status-to-case tables, each indexed by ordinal and filled in the static
 * block, which runs once before any field is read from outside; all three map SUCCESS to 1 and
 * ERROR to 2.
 */
package com.flutterwave.flybarter.features.sendmoney;

import com.flutterwave.flybarter.data.Status;

// Maps Status ordinals to switch case indexes.
public final class SendMoneyStatusSwitchMap {
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];
  /**
   * These two are blank finals, so the static block must assign each of them exactly once while
   * the class initializes.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$;
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$;

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$[Status.ERROR.ordinal()] = 2;
  }
}
