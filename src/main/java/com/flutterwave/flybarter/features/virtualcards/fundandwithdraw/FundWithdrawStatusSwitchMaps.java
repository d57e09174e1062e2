/*
 * Sets up two int tables indexed by Status ordinal when the class loads, both mapping SUCCESS to 1
 * and ERROR to 2. Other constants keep Java's default 0, and each table's length comes from
 * Status.values().length, so any ordinal stays in range.
 */
package com.flutterwave.flybarter.features.virtualcards.fundandwithdraw;

import com.flutterwave.flybarter.data.Status;

/**
 * Lookup tables mapping {@link Status} ordinals to switch case indices.
 */
public final class FundWithdrawStatusSwitchMaps {
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$;

    static {
        $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$flutterwave$flybarter$data$Status$ = new int[Status.values().length];
        $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$flutterwave$flybarter$data$Status$[Status.ERROR.ordinal()] = 2;
    }
}
