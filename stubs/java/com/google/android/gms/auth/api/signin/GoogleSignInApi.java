// Stand-in for Google sign-in (Play services auth, a sign-in service): sign-out that has no session to end.
package com.google.android.gms.auth.api.signin;

public interface GoogleSignInApi {
    /** Takes what GoogleSignInClient.asGoogleApiClient() gives (the client itself here); does nothing. */
    void signOut(GoogleSignInClient client);
}
