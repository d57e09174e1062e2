// Stand-in for the payment SDK: hands the barter screen to its presenter
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.rave_presentation.barter.BarterContract;

public class BarterModule {

    private BarterContract.Interactor view;

    public BarterModule(BarterContract.Interactor view) {
        this.view = view;
    }

    public BarterContract.Interactor providesContract() {
        return view;
    }
}
