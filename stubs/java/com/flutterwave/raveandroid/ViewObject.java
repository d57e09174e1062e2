// Stand-in for the payment SDK: a value collected from a payment form field
package com.flutterwave.raveandroid;

public class ViewObject {
}
