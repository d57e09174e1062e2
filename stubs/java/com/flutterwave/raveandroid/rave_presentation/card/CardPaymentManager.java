// Stand-in for the payment SDK: charges a card; unpaid unless a test set RavePayActivity.nextResult
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.rave_presentation.RaveNonUIManager;

/**
 * A charge fails (cancelled) unless a test set {@link RavePayActivity#nextResult} to
 * RESULT_SUCCESS first; a card can be saved only after a successful charge.
 */
public class CardPaymentManager {
    CardPaymentHandler paymentHandler;
    private final RaveNonUIManager manager;
    private final CardPaymentCallback callback;
    private final SavedCardsListener savedCardsListener;
    private boolean charged;

    public CardPaymentManager(RaveNonUIManager manager, CardPaymentCallback callback, SavedCardsListener savedCardsListener) {
        this.manager = manager;
        this.callback = callback;
        this.savedCardsListener = savedCardsListener;
    }

    public void chargeCard(Card card) {
        String reference = String.valueOf(manager.getTxRef());
        int result = RavePayActivity.takeNextResult();
        charged = result == RavePayActivity.RESULT_SUCCESS;
        if (charged) {
            callback.onSuccessful(reference);
        } else if (result == RavePayActivity.RESULT_ERROR) {
            callback.onError("Payment failed", reference);
        } else {
            callback.onError("Payment cancelled", reference);
        }
    }

    public void saveCard() {
        if (charged) {
            savedCardsListener.onCardSaveSuccessful("Card saved");
        } else {
            savedCardsListener.onCardSaveFailed("No successful charge to save the card from");
        }
    }
}
