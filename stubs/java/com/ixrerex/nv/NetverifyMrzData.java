// Stand-in for the identity-verification vendor SDK: the machine-readable zone of a document.
package com.ixrerex.nv;

public class NetverifyMrzData {

    private String mrzLine1;
    private String mrzLine2;
    private String mrzLine3;
    private boolean dobValid;
    private boolean idNumberValid;
    private boolean expiryDateValid;
    private boolean personalNumberValid;
    private boolean compositeValid;

    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    public void setMrzLine3(String mrzLine3) {
        this.mrzLine3 = mrzLine3;
    }

    public void setDobValid(boolean dobValid) {
        this.dobValid = dobValid;
    }

    public void setIdNumberValid(boolean idNumberValid) {
        this.idNumberValid = idNumberValid;
    }

    public void setExpiryDateValid(boolean expiryDateValid) {
        this.expiryDateValid = expiryDateValid;
    }

    public void setPersonalNumberValid(boolean personalNumberValid) {
        this.personalNumberValid = personalNumberValid;
    }

    public void setCompositeValid(boolean compositeValid) {
        this.compositeValid = compositeValid;
    }
}
