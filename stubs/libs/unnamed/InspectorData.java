package unnamed;

import java.util.LinkedHashMap;

/**
 * Stand-in for Compose's SemanticsConfiguration: whether it merges descendants, the role a block sets, and the
 * properties a block sets through LaunchScope (its SemanticsPropertyReceiver).
 */
public final class InspectorData implements LaunchScope {
    public boolean enabled;
    public Role role;
    public final LinkedHashMap<Object, Object> properties = new LinkedHashMap<>();

    @Override
    public void set(Object key, Object value) {
        properties.put(key, value);
    }
}
