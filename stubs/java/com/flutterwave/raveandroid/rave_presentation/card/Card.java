// Stand-in for the payment SDK: a card to charge
package com.flutterwave.raveandroid.rave_presentation.card;

public class Card {
    private final String cardNumber;
    private final String expiryMonth;
    private final String expiryYear;
    private final String cvv;

    public Card(String cardNumber, String expiryMonth, String expiryYear, String cvv) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }
}
