// Stand-in for the payment SDK: the uk payment screen
package com.flutterwave.raveandroid.uk;

import com.flutterwave.raveandroid.rave_presentation.uk.UkContract;

public interface UkUiContract$View extends UkContract.Interactor {
}
