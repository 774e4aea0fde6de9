// Stand-in for com.google.firebase.auth.GoogleAuthProvider.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // accessToken is ignored here, while Firebase keeps both tokens.
        return new AuthCredential("google.com", idToken);
    }
}
