// Stand-in for the identity-verification vendor SDK: the vendor's verification backend; accepts calls and does nothing else (no callback is ever made).
package com.ixrerex.nv.api.calls;

import android.content.Context;

import com.ixrerex.core.mvp.model.Subscriber;
import com.ixrerex.nv.models.CredentialsModel;
import com.ixrerex.nv.models.IproovTokenModel;
import com.ixrerex.nv.models.IproovValidateModel;
import com.ixrerex.nv.models.NVScanPartModel;
import com.ixrerex.sdk.exception.IxrerexError;

public final class NVBackend {

    private NVBackend() {
    }

    public static void validateIproovToken(Context context, CredentialsModel credentials, Subscriber<IproovValidateModel> subscriber) {
    }

    public static void requestIproovTokenSync(Context context, CredentialsModel credentials, Subscriber<IproovTokenModel> subscriber) {
    }

    public static void addPartSync(Context context, CredentialsModel credentials, NVScanPartModel part,
                                   Subscriber<String> subscriber, byte[] imageData) {
    }

    public static void finalizeCall(Context context, CredentialsModel credentials, Subscriber<?> subscriber) {
    }

    public static void forceRetry() {
    }

    /** The error to show for a failed call: the call's kind and the failure's message. */
    public static IxrerexError errorFromThrowable(Context context, Throwable throwable, Class<?> errorCaseClass) {
        return new IxrerexError(errorCaseClass.getSimpleName(), String.valueOf(throwable.getMessage()));
    }
}
