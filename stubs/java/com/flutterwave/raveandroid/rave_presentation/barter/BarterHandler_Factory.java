// Stand-in for the payment SDK: builds the barter handler
package com.flutterwave.raveandroid.rave_presentation.barter;

public final class BarterHandler_Factory {
    public static BarterHandler newInstance(BarterContract.Interactor interactor) {
        return new BarterHandler(interactor);
    }
}
