// Stand-in for Google sign-in's account; its ID token carries the account's claims (id, name, email, photo).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    public GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The claims as a query string, as Firebase Auth's stand-in reads them. */
    public String getIdToken() {
        // Here a query string of the fields; the SDK's token is a signed JWT, null unless
        // requestIdToken was set.
        Uri.Builder claims = new Uri.Builder().appendQueryParameter("id", id).appendQueryParameter("email", email);
        if (displayName != null) claims.appendQueryParameter("name", displayName);
        if (photoUrl != null) claims.appendQueryParameter("photo", photoUrl.toString());
        return claims.build().getEncodedQuery();
    }
}
