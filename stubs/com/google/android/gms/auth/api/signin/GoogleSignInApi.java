// Stand-in for Google sign-in: the sign-in screen is an Intent; what it returns (extras name, email, photo, optional id) is the account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /** The sign-in screen to start for a result; it answers with the account's extras. */
    public Intent getSignInIntent(GoogleApiClient client) {
        // A bare action with no component; the SDK's intent opens its own sign-in activity.
        return new Intent(ACTION_SIGN_IN);
    }

    /** An answer without an email (or no answer) is a cancelled sign-in. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return new GoogleSignInResult(null, new Status(Status.CANCELED));
        }
        String email = data.getStringExtra("email");
        String id = data.getStringExtra("id") != null ? data.getStringExtra("id") : email;
        String photo = data.getStringExtra("photo");
        GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra("name"), email,
                photo != null ? Uri.parse(photo) : null);
        return new GoogleSignInResult(account, new Status(Status.SUCCESS));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        // Signs nothing out; it only reports success.
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}
