// Stand-in for the payment SDK: the sabankaccount payment screen
package com.flutterwave.raveandroid.sabankaccount;

import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountContract;

public interface SaBankAccountUiContract$View extends SaBankAccountContract.Interactor {
}
