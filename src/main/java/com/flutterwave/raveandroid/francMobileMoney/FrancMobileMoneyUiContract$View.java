/*
 * Declares the callbacks the presenter makes on the franc mobile money screen. They cover a field
 * error tied to a view id and view class, and the results of form, phone and amount validation.
 * They also include payment success, which restates the interactor's version.
 */
package com.flutterwave.raveandroid.francMobileMoney;

import com.flutterwave.raveandroid.ViewObject;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyContract$Interactor;

import java.util.HashMap;

public interface FrancMobileMoneyUiContract$View extends FrancMobileMoneyContract$Interactor {
    void showFieldError(int viewId, String message, Class<?> viewClass);

    void onValidationSuccessful(HashMap<String, ViewObject> data);

    @Override
    void onPaymentSuccessful(String flwRef, String txRef, String orderRef);

    void onPhoneValidated(String network, boolean success);

    void onAmountValidationSuccessful(String newpayload);
}
