// Stand-in for Facebook's CallbackManager: the login stand-in answers without an activity result, so results pass through.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false; the SDK routes results to registered callbacks.
                    return false;
                }
            };
        }
    }
}
