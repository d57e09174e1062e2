// Stand-in for the payment SDK: the payment API client (makes no requests)
package com.flutterwave.raveandroid.rave_remote;

public class RemoteRepository {
}
