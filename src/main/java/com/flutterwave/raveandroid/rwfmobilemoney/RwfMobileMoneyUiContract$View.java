/*
 * Declares the callbacks a presenter uses to report validation back to the screen: whole-form
 * success, amount success, a field error addressed by view id and view class, and a phone check
 * result.
 */
package com.flutterwave.raveandroid.rwfmobilemoney;

import com.flutterwave.raveandroid.ViewObject;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyContract;

import java.util.HashMap;

public interface RwfMobileMoneyUiContract$View extends RwfMobileMoneyContract.Interactor{
    void onValidationSuccessful(HashMap<String, ViewObject> viewObjectHashMap);

    void onAmountValidationSuccessful(String amount);

    void showFieldError(int viewId, String message, Class<?> viewClass);

    void onPhoneValidated(String amount, boolean isValid);
}
