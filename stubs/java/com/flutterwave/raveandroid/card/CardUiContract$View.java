// Stand-in for the payment SDK: the card payment screen
package com.flutterwave.raveandroid.card;

import com.flutterwave.raveandroid.rave_presentation.card.CardContract;

public interface CardUiContract$View extends CardContract.CardInteractor {
}
