// Stand-in for the payment SDK: an analytics event
package com.flutterwave.raveandroid.rave_logger;

public class Event {
}
