/*
 * Declares an injection entry point that fills the dependencies of a UssdPaymentManager.
 */
package com.flutterwave.raveandroid.rave_presentation.di.ussd;

import com.flutterwave.raveandroid.rave_presentation.ussd.UssdPaymentManager;

public interface UssdComponent {

    void inject(UssdPaymentManager ussdPaymentManager);
}
