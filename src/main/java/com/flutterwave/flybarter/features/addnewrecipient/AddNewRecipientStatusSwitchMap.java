/*
 * Holds one table indexed by Status.ordinal(): SUCCESS maps to 1, ERROR maps to 2, and every other
 * constant reads the default 0.
 */
package com.flutterwave.flybarter.features.addnewrecipient;

import com.flutterwave.flybarter.data.Status;

// Ordinal lookup table for switch statements over Status.
public final class AddNewRecipientStatusSwitchMap {
  public static final int[] $SwitchMap$com$flutterwave$flybarter$data$Status = new int[Status.values().length];

  static {
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$flutterwave$flybarter$data$Status[Status.ERROR.ordinal()] = 2;
  }
}
