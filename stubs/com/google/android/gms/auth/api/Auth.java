// Stand-in for com.google.android.gms.auth.api.Auth: the GoogleSignInApi entry point.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.Task;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = data -> {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        return new GoogleSignInResult(task.isSuccessful() ? task.getResult() : null);
    };
}
