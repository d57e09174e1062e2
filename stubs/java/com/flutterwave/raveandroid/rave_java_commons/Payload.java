// Stand-in for the payment SDK: a charge request
package com.flutterwave.raveandroid.rave_java_commons;

public class Payload {
}
