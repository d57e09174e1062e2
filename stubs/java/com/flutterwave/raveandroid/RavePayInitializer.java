// Stand-in for the payment SDK: the payment settings the payment screen is opened with
package com.flutterwave.raveandroid;

public class RavePayInitializer {
}
