// Stand-in for Facebook's AccessTokenTracker: subclasses hear of token changes (none are sent here).
package com.facebook;

public abstract class AccessTokenTracker {
    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
