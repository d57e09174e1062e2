// Stand-in for the payment SDK: the ussd payment screen
package com.flutterwave.raveandroid.ussd;

import com.flutterwave.raveandroid.rave_presentation.ussd.UssdContract;

public interface UssdUiContract$View extends UssdContract.Interactor {
}
