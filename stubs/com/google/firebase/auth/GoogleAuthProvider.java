// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth is a sign-in service,
// not rebuilt here): wraps a Google ID token for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
