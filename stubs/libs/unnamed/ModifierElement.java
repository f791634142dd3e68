package unnamed;

/**
 * Stand-in for Compose's ModifierNodeElement: a modifier element that creates its node when a UiNode first gets
 * it, and updates that node when a different element takes its place.
 */
public abstract class ModifierElement implements Modifier {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
