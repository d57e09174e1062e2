// Stand-in for the payment SDK: a card saved with the payment service
package com.flutterwave.raveandroid.rave_core.models;

public class SavedCard {
}
