// Stand-in for Firebase Auth's sign-in result: the user signed in.
package com.google.firebase.auth;

/**
 * An interface in Firebase Auth.
 */
public class AuthResult {
    private final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
