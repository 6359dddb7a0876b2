// Stand-in for Firebase Auth: signs in the identity a credential's token names, with a uid stable per provider and account.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    /**
     * Needs no FirebaseApp here, while Firebase Auth's getInstance throws when the default app is
     * not initialized.
     */
    public static FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** A token without an account id fails, as an invalid credential does. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The task completes at once and the token is read locally, while Firebase Auth checks it
        // with its backend, which assigns the uid.
        Uri claims = Uri.parse("?" + credential.token);
        String id = claims.getQueryParameter("id");
        if (id == null || id.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("invalid credential"));
        }
        String photo = claims.getQueryParameter("photo");
        currentUser = new FirebaseUser(uid(credential.provider + ":" + id), claims.getQueryParameter("name"),
                claims.getQueryParameter("email"), photo != null ? Uri.parse(photo) : null);
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser != null ? currentUser.getUid() : null;
    }

    /** Forgets the signed-in user (tests call it between runs). */
    public void signOut() {
        currentUser = null;
    }

    private static String uid(String account) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(account.getBytes("UTF-8"));
            return new BigInteger(1, digest).toString(36).substring(0, 28);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
