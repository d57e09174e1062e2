// Stand-in for the payment SDK: masks e-mail addresses
package com.flutterwave.raveandroid.data;

public class EmailObfuscator {
}
