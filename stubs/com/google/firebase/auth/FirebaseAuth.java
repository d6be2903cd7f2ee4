// Stand-in for com.google.firebase.auth.FirebaseAuth. Firebase Auth is a sign-in service and is not
// rebuilt here: this in-process stand-in signs in the user that a Google ID token names. The token
// is a JWT whose payload (the base64url middle part) carries sub (the uid), name, email and
// picture; its signature is not checked. A token that is not such a JWT fails the sign-in task.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    /** Called on the main thread when listening starts and after each sign-in or sign-out. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        final FirebaseUser user;
        try {
            user = userFromIdToken(credential.idToken);
        } catch (IllegalArgumentException | JSONException e) {
            return Tasks.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed: " + e.getMessage(), e));
        }
        currentUser = user;
        notifyListeners();
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyListeners();
        }
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        postTo(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    void onUserDeleted(FirebaseUser user) {
        if (currentUser == user) {
            signOut();
        }
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            postTo(listener);
        }
    }

    private void postTo(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    private static FirebaseUser userFromIdToken(String idToken) throws JSONException {
        if (idToken == null) {
            throw new IllegalArgumentException("no ID token");
        }
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException("not a JWT");
        }
        JSONObject payload = new JSONObject(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        String uid = payload.optString("sub", "");
        if (uid.isEmpty()) {
            throw new IllegalArgumentException("no subject in the ID token");
        }
        String picture = payload.has("picture") ? payload.getString("picture") : null;
        return new FirebaseUser(
                uid,
                payload.has("name") ? payload.getString("name") : null,
                payload.has("email") ? payload.getString("email") : null,
                picture == null ? null : Uri.parse(picture));
    }
}
