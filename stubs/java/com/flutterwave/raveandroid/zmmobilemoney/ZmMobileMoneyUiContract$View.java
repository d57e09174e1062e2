// Stand-in for the payment SDK: the zmmobilemoney payment screen
package com.flutterwave.raveandroid.zmmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyContract;

public interface ZmMobileMoneyUiContract$View extends ZmMobileMoneyContract.Interactor {
}
