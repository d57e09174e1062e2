/*
 * Fills six identical int tables during class initialization, each indexed by Status ordinal:
 * SUCCESS reads 1, ERROR reads 2 and any other constant reads 0. Only the first table has a field
 * initializer. The other five are blank finals, each allocated inside the static block just before
 * its own two entries are written.
 */
package com.flutterwave.flybarter.features.virtualcards.create;

import com.flutterwave.flybarter.data.Status;

/**
 * Lookup tables mapping {@link Status} ordinals to switch case indices.
 */
public final class CreateCardStatusSwitchMaps {
    /**
     * The length follows Status.values().length, so a constant added to Status also lengthens the
     * table. The new ordinal then indexes without going out of bounds and reads 0 until an entry
     * for it is added here.
     */
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$;

    static {
        // Entries are placed through ordinal() rather than at fixed indices. For example,
        // table[Status.SUCCESS.ordinal()] still reads 1 if SUCCESS is moved to another position in
        // Status.
        $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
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
    }
}
