// Stand-in for com.facebook.login.LoginManager: a login signs in the local test account and reports it to the callback registered for the CallbackManager, later on the main looper.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.google.firebase.FirebaseApp;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return FirebaseApp.getInstance().get(LoginManager.class, LoginManager::new);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    /**
     * The activity and permissions are ignored: no login screen opens, and the callback only ever
     * gets onSuccess.
     */
    public void logInWithReadPermissions(Activity activity, CallbackManager callbackManager, Collection<String> permissions) {
        AccessToken token = new AccessToken(FirebaseApp.accountToken("facebook.com"), FirebaseApp.account("id"));
        AccessToken.setCurrentAccessToken(token);
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new LoginResult(token)));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
