// Stand-in for the payment SDK: builds the barter presenter
package com.flutterwave.raveandroid.barter;

import android.content.Context;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterContract;

public final class BarterPresenter_Factory {
    public static BarterPresenter newBarterPresenter(Context context, BarterContract.Interactor view) {
        return new BarterPresenter(context, view);
    }
}
