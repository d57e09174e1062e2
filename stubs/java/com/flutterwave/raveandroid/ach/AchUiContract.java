// Stand-in for the payment SDK: the ach payment screen
package com.flutterwave.raveandroid.ach;

import com.flutterwave.raveandroid.rave_presentation.ach.AchContract$Interactor;

public interface AchUiContract {
    interface View extends AchContract$Interactor {
    }
}
