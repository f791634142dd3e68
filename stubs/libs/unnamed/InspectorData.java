package unnamed;

/** Stand-in for Compose's SemanticsConfiguration: whether it merges descendants, and the role a block sets. */
public final class InspectorData {
    public boolean enabled;
    public sd2 role;
}
