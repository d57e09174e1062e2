// Stand-in for the identity-verification vendor SDK: which liveness check was done.
package com.ixrerex.nv.liveness.extraction;

public class LivenessDataModel {

    public LivenessType type;
}
