// Stand-in for the payment SDK: turns charge requests into JSON (none are made)
package com.flutterwave.raveandroid.rave_presentation.data;

import com.google.gson.Gson;

public class PayloadToJson {
    public PayloadToJson(Gson gson) {
    }
}
