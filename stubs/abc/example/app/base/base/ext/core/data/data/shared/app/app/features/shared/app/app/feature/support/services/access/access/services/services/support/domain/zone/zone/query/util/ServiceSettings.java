// Stand-in for the rewards network's client settings: the items the app hands over at start-up.
package abc.example.app.base.base.ext.core.data.data.shared.app.app.features.shared.app.app.feature.support.services.access.access.services.services.support.domain.zone.zone.query.util;

import java.util.List;

public final class ServiceSettings {
    public static List<String> items;

    public static void setItems(List<String> list) {
        items = list;
    }
}
