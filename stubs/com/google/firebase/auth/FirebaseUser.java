// Stand-in for com.google.firebase.auth.FirebaseUser: the local test account (stubs/test-account.properties).
package com.google.firebase.auth;

import android.net.Uri;
import com.google.firebase.FirebaseApp;

public class FirebaseUser {
    /**
     * Holds no fields; each getter asks FirebaseApp instead of carrying its own user data.
     */
    FirebaseUser() {
    }

    public String getUid() {
        return FirebaseApp.account("id");
    }

    public String getDisplayName() {
        return FirebaseApp.account("displayName");
    }

    public String getEmail() {
        return FirebaseApp.account("email");
    }

    public Uri getPhotoUrl() {
        String url = FirebaseApp.account("photoUrl");
        return url == null || url.isEmpty() ? null : Uri.parse(url);
    }
}
