// Stand-in for Firebase Auth's UserProfileChangeRequest: the profile change (name, photo, remove flags) a parcel carries.
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    private final String displayName;
    private final String photoUrl;
    private final boolean removeDisplayName;
    private final boolean removePhotoUri;

    /**
     * Firebase Auth makes these only through UserProfileChangeRequest.Builder.
     */
    public UserProfileChangeRequest(String displayName, String photoUrl, boolean removeDisplayName, boolean removePhotoUri) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.removeDisplayName = removeDisplayName;
        this.removePhotoUri = removePhotoUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Firebase Auth offers getPhotoUri, which gives a Uri.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean removesDisplayName() {
        return removeDisplayName;
    }

    public boolean removesPhotoUri() {
        return removePhotoUri;
    }
}
