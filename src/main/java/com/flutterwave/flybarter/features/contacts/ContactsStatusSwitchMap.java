/*
 * Builds three identical Status tables indexed by ordinal. SUCCESS maps to 1 and ERROR maps to 2,
 * and the other constants keep the default 0. The static block assigns and fills the two blank
 * finals in order.
 */
package com.flutterwave.flybarter.features.contacts;

import com.flutterwave.flybarter.data.Status;

// Ordinal lookup tables for switch statements over Status.
public final class ContactsStatusSwitchMap {
  /**
   * This array length equals the number of Status constants, so every ordinal() call used as an
   * index below stays within bounds.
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
