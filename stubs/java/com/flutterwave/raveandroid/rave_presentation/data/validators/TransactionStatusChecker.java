// Stand-in for the payment SDK: reads charge outcomes (none arrive)
package com.flutterwave.raveandroid.rave_presentation.data.validators;

import com.google.gson.Gson;

public class TransactionStatusChecker {
    public TransactionStatusChecker(Gson gson) {
    }
}
