/*
 * Builds two identical tables indexed by Status.ordinal(): SUCCESS gives 1, ERROR gives 2, and
 * every other constant gives 0.
 */
package com.flutterwave.flybarter.statusmaps;

import com.flutterwave.flybarter.data.Status;

// Ordinal lookup tables for switch statements over Status.
public final class StatusSwitchMap {
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$;

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
    // This is a separate array from the first table, and the language requires the blank final to
    // be assigned exactly once here.
    $SwitchMap$com$flutterwave$flybarter$data$Status$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.ERROR.ordinal()] = 2;
  }
}
