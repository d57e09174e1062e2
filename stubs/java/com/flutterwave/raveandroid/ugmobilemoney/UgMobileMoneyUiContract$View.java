// Stand-in for the payment SDK: the ugmobilemoney payment screen
package com.flutterwave.raveandroid.ugmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyContract;

public interface UgMobileMoneyUiContract$View extends UgMobileMoneyContract.Interactor {
}
