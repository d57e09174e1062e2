// Stand-in for the identity-verification vendor SDK: the screen a face-scan presenter drives.
package com.ixrerex.iproov.view.interactors;

import android.content.Context;

import com.ixrerex.nv.models.CredentialsModel;
import com.ixrerex.sdk.exception.IxrerexError;

public interface IproovView {

    Context getContext();

    CredentialsModel getCredentialsModel();

    void onError(IxrerexError error);

    void scanComplete(boolean allPartsFinished);
}
