// Stand-in for com.google.firebase.auth.AuthCredential. Firebase Auth is a sign-in service and is
// not rebuilt here: this plain stand-in holds only what the app's calls need.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
