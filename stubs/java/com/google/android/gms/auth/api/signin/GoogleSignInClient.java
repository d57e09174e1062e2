// Stand-in for Google sign-in (Play services auth, a sign-in service): a client with no session.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** The real client gives its GoogleApiClient; here the client stands for itself. */
    public GoogleSignInClient asGoogleApiClient() {
        return this;
    }
}
