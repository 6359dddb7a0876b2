// Stand-in for the Firebase Remote Config server: holds the parameters published to it (none until something publishes).
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigService {
    private static final Map<String, String> published = new HashMap<>();

    private RemoteConfigService() {
    }

    public static synchronized void publish(String key, String value) {
        published.put(key, value);
    }

    /** What a fetch receives: a copy of the published parameters. */
    public static synchronized Map<String, String> fetch() {
        return new HashMap<>(published);
    }

    /** Test hook: unpublishes everything. */
    public static synchronized void clear() {
        published.clear();
    }
}
