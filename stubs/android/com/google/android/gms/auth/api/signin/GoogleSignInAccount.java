// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in account's ID token.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {

    private final String mIdToken;

    GoogleSignInAccount(String idToken) {
        mIdToken = idToken;
    }

    public String getIdToken() {
        return mIdToken;
    }
}
