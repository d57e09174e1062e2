// Stand-in for the payment SDK: builds the uk handler
package com.flutterwave.raveandroid.rave_presentation.uk;

public final class UkHandler_Factory {
    public static UkHandler newInstance(UkContract.Interactor interactor) {
        return new UkHandler(interactor);
    }
}
