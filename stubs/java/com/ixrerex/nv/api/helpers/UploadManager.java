// Stand-in for the identity-verification vendor SDK: uploads scanned parts to the vendor; accepts calls and does nothing else.
package com.ixrerex.nv.api.helpers;

import android.content.Context;

import com.ixrerex.nv.liveness.extraction.LivenessDataModel;
import com.ixrerex.nv.models.CredentialsModel;
import com.ixrerex.nv.models.ScanSide;
import com.ixrerex.nv.models.SelectionModel;
import com.ixrerex.nv.models.ServerSettingsModel;

public class UploadManager {

    public UploadManager(Context context, ScanSide sideToScan, CredentialsModel credentials, boolean verificationRequired) {
    }

    public void startLiveness(LivenessDataModel livenessData) {
    }

    public void extractAndStartData(SelectionModel selection, ServerSettingsModel serverSettings) {
    }
}
