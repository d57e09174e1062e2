// Stand-in for Google sign-in (Play services auth, a sign-in service): the entry point to GoogleSignInApi.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = client -> { };

    private Auth() {
    }
}
