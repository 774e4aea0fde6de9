// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient: the sign-in intent carries the test account, so a test answers it with itself (receiveResult(intent, RESULT_OK, intent)).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms")
                .putExtra(GoogleSignInAccount.EXTRA, GoogleSignInAccount.local(options));
    }

    /** Succeeds only after an interactive sign-in in this process. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.state().last;
        return account != null ? Tasks.forResult(account) : Tasks.forException(new ApiException(4));
    }

    public Task<Void> signOut() {
        GoogleSignIn.state().last = null;
        return Tasks.forResult(null);
    }
}
