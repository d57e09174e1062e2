/*
 * Builds two int tables indexed by Status ordinal when the class loads, each mapping SUCCESS to 1,
 * ERROR to 2 and every other constant to the default 0. The second is a blank final assigned in
 * the static block, since a static final must be set exactly once.
 */
package com.flutterwave.flybarter.features.virtualcards;

import com.flutterwave.flybarter.data.Status;

/**
 * Lookup tables mapping {@link Status} ordinals to switch case indices.
 */
public final class StatusSwitchMapsAlt {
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
