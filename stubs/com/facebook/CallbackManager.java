// Stand-in for com.facebook.CallbackManager: the key under which LoginManager keeps a login callback; no activity result is needed.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // A new object each time: LoginManager keys each screen's login callback by it.
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
