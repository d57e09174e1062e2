// Stand-in for the payment SDK: checks card numbers
package com.flutterwave.raveandroid.rave_presentation.data.validators;

public class CardNoValidator {
}
