// Stand-in for the payment SDK: masks phone numbers
package com.flutterwave.raveandroid.data;

public class PhoneNumberObfuscator {
}
