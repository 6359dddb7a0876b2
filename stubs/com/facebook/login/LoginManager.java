// Stand-in for Facebook's LoginManager: a login answers the registered callback on the main looper with the identity set by setAccount (or a default one).
package com.facebook.login;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;
    private String name = "Facebook User";
    private String email = "facebook.user@example.com";
    private String photo;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Test hook: the identity the next logins answer with. */
    public void setAccount(String name, String email, String photo) {
        this.name = name;
        this.email = email;
        this.photo = photo;
    }

    /** Test hook: forgets the callback, identity and token. */
    public static void reset() {
        instance = null;
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * The callback manager is ignored; the SDK binds the callback to it, so results arrive through
     * its onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * No login screen is started; success is posted straight to the callback, where the SDK
     * launches its login activity.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Uri.Builder claims = new Uri.Builder().appendQueryParameter("id", email).appendQueryParameter("email", email);
        if (name != null) claims.appendQueryParameter("name", name);
        if (photo != null) claims.appendQueryParameter("photo", photo);
        final AccessToken token = new AccessToken(claims.build().getEncodedQuery());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken.setCurrentAccessToken(token);
                if (callback != null) {
                    callback.onSuccess(new LoginResult(token));
                }
            }
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logInWithReadPermissions(fragment != null ? fragment.getActivity() : null, permissions);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
