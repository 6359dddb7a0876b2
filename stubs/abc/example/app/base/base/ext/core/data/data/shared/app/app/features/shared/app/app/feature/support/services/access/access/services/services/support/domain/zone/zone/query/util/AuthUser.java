// Stand-in for Firebase Auth's signed-in user: uid and the profile the provider gave.
package abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util;

import android.net.Uri;

public class AuthUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    public AuthUser(String uid, String displayName, String email, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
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
}
