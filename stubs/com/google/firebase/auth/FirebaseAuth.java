// Stand-in for Firebase Auth: signs in the identity a credential's token names, with a uid stable per provider and account.
package com.google.firebase.auth;

import android.net.Uri;

import abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util.AuthUser;
import abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util.SignInResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private AuthUser currentUser;

    public static FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** A token without an account id fails, as an invalid credential does. */
    public Task<SignInResult> signInWithCredential(AuthCredential credential) {
        Uri claims = Uri.parse("?" + credential.token);
        String id = claims.getQueryParameter("id");
        if (id == null || id.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("invalid credential"));
        }
        String photo = claims.getQueryParameter("photo");
        currentUser = new AuthUser(uid(credential.provider + ":" + id), claims.getQueryParameter("name"),
                claims.getQueryParameter("email"), photo != null ? Uri.parse(photo) : null);
        return Tasks.forResult(new SignInResult(currentUser));
    }

    public AuthUser getCurrentUser() {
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
