/*
 * Turns a map of keys to ValueProviders into a read-only map of their values, resolving every
 * provider again on each get and keeping the keys' iteration order.
 */
package app.graph;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ResolvedMap extends ProviderMapBase {
    public static final int RESERVED;

    static {
        RESERVED = 0;
        InstanceProvider.of(Collections.emptyMap());
    }

    // Resolves every provider of the map into its value, keeping the key order.
    @Override
    public final Map get() {
        int size = providers.size();
        Map map = new LinkedHashMap<>(androidx.lifecycle.y_2.o(size));
        for (Map.Entry entry : (Set<Map.Entry>) providers.entrySet()) {
            map.put(entry.getKey(), ((ValueProvider) entry.getValue()).get());
        }
        // A new map is built on each call and returned as an unmodifiable view, so callers cannot
        // change it.
        return Collections.unmodifiableMap(map);
    }

    public ResolvedMap(Map map) {
        super(map);
    }
}
