/*
 * Builds four tables indexed by Status.ordinal(). The first three map only SUCCESS to 1 and ERROR
 * to 2. The fourth also maps FAILURE to 3 and LOADING to 4, so any constant outside those four
 * reads 0. All four are filled once, in the static block.
 */
package com.flutterwave.flybarter.features.bvnverification;

import com.flutterwave.flybarter.data.Status;

// Ordinal lookup tables for switch statements over Status.
public final class BvnVerificationStatusSwitchMap {
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$;
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$;
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$;

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$[Status.ERROR.ordinal()] = 2;
    // Unlike the three tables above, this one gives distinct non-zero numbers to four constants. A
    // lookup for FAILURE therefore reads 3 here but 0 in the other tables.
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$[Status.FAILURE.ordinal()] = 3;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$[Status.LOADING.ordinal()] = 4;
  }
}
