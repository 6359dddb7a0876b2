// Stand-in for the rewards network's registry: holds the one client the app creates at start-up.
package abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util;

public final class ServiceRegistry {
    public static ServiceClient client;
}
