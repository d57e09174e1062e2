// Stand-in for the identity-verification vendor SDK: names the kind of call for errors of validating a face scan.
package ixrerex.nv.core;

public final class ValidateErrorCase {

    private ValidateErrorCase() {
    }
}
