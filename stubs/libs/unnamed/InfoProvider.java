package unnamed;

/** Stand-in for Compose's SemanticsModifier: the semantics configuration of an element. */
public interface InfoProvider {
    InspectorData toInspectorInfo();
}
