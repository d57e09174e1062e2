// Stand-in for the identity-verification vendor SDK: names the kind of call for errors of adding a scan part.
package ixrerex.nv.core;

public final class AddPartErrorCase {

    private AddPartErrorCase() {
    }
}
