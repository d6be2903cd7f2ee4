// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth is a sign-in service, not rebuilt
// here): the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
