// Stand-in for the payment SDK: injects the card screen
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.card.CardFragment;

public interface CardUiComponent {
    void inject(CardFragment fragment);
}
