// Stand-in for the payment SDK: hands the ach screen to its presenter
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.ach.AchUiContract;

public class AchModule {

    private AchUiContract.View view;

    public AchModule(AchUiContract.View view) {
        this.view = view;
    }

    public AchUiContract.View providesContract() {
        return view;
    }
}
