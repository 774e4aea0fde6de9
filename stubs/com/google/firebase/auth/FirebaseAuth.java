// Stand-in for com.google.firebase.auth.FirebaseAuth: a credential issued for the local test account signs it in until signOut().
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return FirebaseApp.getInstance().get(FirebaseAuth.class, FirebaseAuth::new);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Accepts only the token that FirebaseApp.accountToken gives for the provider, where
        // Firebase verifies each credential with its own servers.
        if (!FirebaseApp.accountToken(credential.provider).equals(credential.token)) {
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user = currentUser = new FirebaseUser();
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }
}
