// Stand-in for the identity-verification vendor SDK: the backend's verdict on a face scan.
package com.ixrerex.nv.models;

public class IproovValidateModel {

    public boolean passed;
    public String failureReason;
}
