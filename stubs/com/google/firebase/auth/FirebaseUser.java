// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth is a sign-in service, not
// rebuilt here): the signed-in account as the Google ID token named it.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    FirebaseUser(String uid, String displayName, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** Deletes the account; a deleted current user is signed out. */
    public Task<Void> delete() {
        FirebaseAuth.getInstance().onUserDeleted(this);
        return Tasks.forResult(null);
    }
}
