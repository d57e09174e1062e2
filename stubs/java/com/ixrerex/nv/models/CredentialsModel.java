// Stand-in for the identity-verification vendor SDK: the credentials of a verification session.
package com.ixrerex.nv.models;

public class CredentialsModel {

    public String sessionKey;
}
