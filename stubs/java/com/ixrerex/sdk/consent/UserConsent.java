// Stand-in for the identity-verification vendor SDK: opens the vendor's consent page; no vendor settings exist, so it does nothing.
package com.ixrerex.sdk.consent;

import android.content.Context;

import com.ixrerex.nv.models.ServerSettingsModel;

public final class UserConsent {

    private UserConsent() {
    }

    public static void openConsentUrl(Context context, ServerSettingsModel provider) {
    }
}
