/*
 * Declares an injection entry point that fills the dependencies of a
 * ZambiaMobileMoneyPaymentManager instance.
 */
package com.flutterwave.raveandroid.rave_presentation.di.zm;

import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZambiaMobileMoneyPaymentManager;

public interface ZmComponent {

    void inject(ZambiaMobileMoneyPaymentManager zambiaMobileMoneyPaymentManager);
}
