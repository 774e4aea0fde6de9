// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn: remembers the account of the last completed sign-in in this process.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class GoogleSignIn {
    GoogleSignInAccount last;

    private GoogleSignIn() {
    }

    static GoogleSignIn state() {
        return FirebaseApp.getInstance().get(GoogleSignIn.class, GoogleSignIn::new);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return state().last;
    }

    /** The account carried by the sign-in result; no data (cancelled) or data without an account fails. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        if (account == null) return Tasks.forException(new ApiException(data == null ? 12501 : 12500));
        state().last = account;
        return Tasks.forResult(account);
    }
}
