package unnamed;

/** Stand-in for Compose's Modifier.Node: the node a ModifierElement creates. */
public abstract class ModifierNode {
}
