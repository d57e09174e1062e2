// Stand-in for the payment SDK: the ghmobilemoney payment screen
package com.flutterwave.raveandroid.ghmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyContract;

public interface GhMobileMoneyUiContract$View extends GhMobileMoneyContract.Interactor {
}
