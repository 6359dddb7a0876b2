// Stand-in for Facebook's ProfileTracker: subclasses hear of profile changes (none are sent here).
package com.facebook;

public abstract class ProfileTracker {
    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);
}
