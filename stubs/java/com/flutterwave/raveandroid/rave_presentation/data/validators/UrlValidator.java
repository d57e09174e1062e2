// Stand-in for the payment SDK: checks addresses
package com.flutterwave.raveandroid.rave_presentation.data.validators;

public class UrlValidator {
}
