// Stand-in for Facebook's AccessToken: the token of the last login, carrying that login's identity.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Only stores it; the SDK also notifies trackers.
     */
    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
