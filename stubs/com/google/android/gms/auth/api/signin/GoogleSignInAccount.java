// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount: the local test account; it travels in the sign-in intent's extras.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.firebase.FirebaseApp;

/**
 * Fields come here from a local test-account file carried in intent extras, not from Google, and
 * the ID token is a plain built string, not signed.
 */
public class GoogleSignInAccount {
    static final String EXTRA = "googleSignInAccount";
    private final Bundle fields;

    private GoogleSignInAccount(Bundle fields) {
        this.fields = fields;
    }

    /** The test account as the given options ask for it. */
    static Bundle local(GoogleSignInOptions options) {
        Bundle b = new Bundle();
        b.putString("id", FirebaseApp.account("id"));
        b.putString("displayName", FirebaseApp.account("displayName"));
        b.putString("photoUrl", FirebaseApp.account("photoUrl"));
        if (options.email) b.putString("email", FirebaseApp.account("email"));
        if (options.serverClientId != null) b.putString("idToken", FirebaseApp.accountToken("google.com"));
        return b;
    }

    static GoogleSignInAccount fromIntent(Intent data) {
        Bundle b = data == null ? null : data.getBundleExtra(EXTRA);
        return b == null ? null : new GoogleSignInAccount(b);
    }

    public String getId() {
        return fields.getString("id");
    }

    public String getIdToken() {
        return fields.getString("idToken");
    }

    public String getEmail() {
        return fields.getString("email");
    }

    public String getDisplayName() {
        return fields.getString("displayName");
    }

    public Uri getPhotoUrl() {
        String url = fields.getString("photoUrl");
        return url == null || url.isEmpty() ? null : Uri.parse(url);
    }
}
