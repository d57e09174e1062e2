// Stand-in for the payment SDK: the payment API (no endpoints)
package com.flutterwave.raveandroid.rave_remote;

public interface ApiService {
}
