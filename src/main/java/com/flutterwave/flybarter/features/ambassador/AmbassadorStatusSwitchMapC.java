/*
 * Builds three identical tables indexed by Status.ordinal(). Each maps SUCCESS to 1 and ERROR to
 * 2, and each leaves every other constant at 0.
 */
package com.flutterwave.flybarter.features.ambassador;

import com.flutterwave.flybarter.data.Status;

// Ordinal lookup tables for switch statements over Status.
public final class AmbassadorStatusSwitchMapC {
  /**
   * The lookup is by ordinal() and is computed when the class initializes, so reordering the
   * Status constants keeps the tables consistent. For example, table[Status.ERROR.ordinal()] still
   * reads 2.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];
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
