// Stand-in for the identity-verification vendor SDK: names the kind of call for errors of requesting a face-scan token.
package ixrerex.nv.core;

public final class TokenErrorCase {

    private TokenErrorCase() {
    }
}
