/*
 * Builds eight Status lookup tables when the class loads, each indexed by a constant's ordinal and
 * holding a small case number. The first table differs from the rest: it covers LOADING, SUCCESS
 * and FAILURE, while the other seven map only SUCCESS and ERROR. Every table is sized from
 * Status.values(), so unlisted constants read 0.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank;

import com.flutterwave.flybarter.data.Status;

// Maps Status ordinals to switch case indexes.
public final class ToBankStatusSwitchMap {
  /**
   * In this table a Status of ERROR reads 0, since only LOADING, SUCCESS and FAILURE are set;
   * LOADING is listed first here, so it gets 1 and SUCCESS gets 2.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];
  /**
   * The seven blank finals from here down are assigned in the static block, and Java requires each
   * static final without an initializer to receive exactly one assignment there.
   */
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$;
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$;
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$;
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$;
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$;
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$;
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$;

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.LOADING.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.FAILURE.ordinal()] = 3;
    // From here on each table gets a fresh array of the same length, then SUCCESS 1 and ERROR 2;
    // LOADING and FAILURE stay 0 in all seven.
    $SwitchMap$com$flutterwave$flybarter$data$Status$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$ = new int[Status.values().length];
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$[Status.ERROR.ordinal()] = 2;
  }
}
