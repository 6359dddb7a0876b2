/*
 * Sets up process-wide state when the app process starts. It keeps a static handle to the
 * Application, configures the TapResearch SDK with a token, gives ServiceSettings an empty list
 * and creates the ServiceRegistry client if none exists yet. Other code reaches the Application
 * through getInstance, which returns null until onCreate has run.
 */
package com.free.bitcoin.miner.pro;

import abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util.ServiceClient;
import abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util.ServiceRegistry;
import abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util.ServiceSettings;

import android.app.Application;

import com.tapr.sdk.TapResearch;

import java.util.LinkedList;

public class App extends Application {

    public static App instance;
    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        TapResearch.configure("YOUR_TAPRESEARCH_API_TOKEN", this);

        ServiceSettings.setItems(new LinkedList<String>());

        // The null check keeps any client already in place instead of replacing it with a new one.
        if (ServiceRegistry.client == null) {
            ServiceRegistry.client = ServiceClient.create(this, "YOUR_SERVICE_APP_ID", "YOUR_SERVICE_APP_KEY");
        }
    }
}
