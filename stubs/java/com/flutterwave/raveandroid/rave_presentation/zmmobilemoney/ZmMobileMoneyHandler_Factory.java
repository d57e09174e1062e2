// Stand-in for the payment SDK: builds the zmmobilemoney handler
package com.flutterwave.raveandroid.rave_presentation.zmmobilemoney;

public final class ZmMobileMoneyHandler_Factory {
    public static ZmMobileMoneyHandler newInstance(ZmMobileMoneyContract.Interactor interactor) {
        return new ZmMobileMoneyHandler(interactor);
    }
}
