// Stand-in for the identity-verification vendor SDK: a face-scan token and where to use it.
package com.ixrerex.nv.models;

public class IproovTokenModel {

    public String token;
    public String url;
}
