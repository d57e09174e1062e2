// Stand-in for the payment SDK: outcomes of saved-card requests
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.rave_core.models.SavedCard;

import java.util.List;

public interface SavedCardsListener {
    void onCardSaveSuccessful(String message);

    void onCardSaveFailed(String message);

    void onSavedCardsLookupSuccessful(List<SavedCard> cards, String message);

    void onSavedCardsLookupFailed(String message);

    void onDeleteSavedCardRequestSuccessful();

    void onDeleteSavedCardRequestFailed(String message);

    void collectOtpForSaveCardCharge();
}
