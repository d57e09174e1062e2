// Stand-in for the payment SDK: runs no requests
package com.flutterwave.raveandroid.rave_java_commons;

import com.google.gson.Gson;

public class NetworkRequestExecutor {
    public NetworkRequestExecutor(Gson gson) {
    }
}
