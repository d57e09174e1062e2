// Stand-in for the payment SDK: hands the card screen to its presenter
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.card.CardUiContract$View;

public class CardUiModule {

    private CardUiContract$View view;

    public CardUiModule(CardUiContract$View view) {
        this.view = view;
    }

    public CardUiContract$View providesContract() {
        return view;
    }
}
