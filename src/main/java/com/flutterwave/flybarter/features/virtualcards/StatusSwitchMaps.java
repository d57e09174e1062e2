/*
 * Builds twelve int tables when the class is first loaded. Each table is indexed by a Status
 * constant's ordinal and turns a Status into a small integer: 1 for SUCCESS, 2 for ERROR and 0 for
 * any other constant. All twelve are filled in the static initializer below. The first eleven hold
 * identical contents, and the last sets only the SUCCESS entry.
 */
package com.flutterwave.flybarter.features.virtualcards;

import com.flutterwave.flybarter.data.Status;

/**
 * Lookup tables mapping {@link Status} ordinals to switch case indices.
 */
public final class StatusSwitchMaps {
    /**
     * The length comes from Status.values().length, so every ordinal is a valid index. Entries not
     * set below keep Java's default 0, so a constant other than SUCCESS or ERROR looks up as 0
     * instead of going out of bounds.
     */
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];
    /**
     * This field and the ten after it have no initializer. As static finals they must each be
     * assigned exactly once, and that happens in the static block below.
     */
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$$;
    public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$$$;

    static {
        // Entries are placed through ordinal() rather than at fixed positions. For example,
        // table[Status.ERROR.ordinal()] reads 2 whatever position ERROR holds in Status, so
        // reordering Status constants leaves every lookup result unchanged.
        $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
        // Each table is allocated just before its two entries are written. That order is required,
        // because a blank final field cannot be used before it is assigned.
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
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$ = new int[Status.values().length];
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$ = new int[Status.values().length];
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$$ = new int[Status.values().length];
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$$$ = new int[Status.values().length];
        // In this last table only SUCCESS is set, so a lookup for ERROR here reads 0, the same as
        // any unlisted constant.
        $SwitchMap$com$flutterwave$flybarter$data$Status$$$$$$$$$$$[Status.SUCCESS.ordinal()] = 1;
    }
}
