// Stand-in for com.facebook.AccessToken: the token issued to the local test account.
package com.facebook;

import com.google.firebase.FirebaseApp;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    private static AccessToken[] current() {
        return FirebaseApp.getInstance().get(AccessToken[].class, () -> new AccessToken[1]);
    }

    /** The token of the current login in this process, or null after LoginManager.logOut(). */
    public static AccessToken getCurrentAccessToken() {
        return current()[0];
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current()[0] = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "{AccessToken token:" + token + " userId:" + userId + "}";
    }
}
