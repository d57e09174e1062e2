// Stand-in for the identity-verification vendor SDK: the document the user chose and its parts.
package com.ixrerex.nv.models;

public class SelectionModel {

    public UploadModel uploadModel;
    public boolean verificationRequired;

    public boolean isVerificationRequired() {
        return verificationRequired;
    }
}
