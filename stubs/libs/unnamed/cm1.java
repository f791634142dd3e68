package unnamed;

import java.util.List;

/**
 * Stand-in for Compose's Modifier under the shrinker's name cm1 (UiModifier is its readable name): a chain of
 * elements; d is then.
 */
public interface cm1 {
    default cm1 d(cm1 other) {
        return other instanceof zl1 ? this : new CombinedModifier(this, other);
    }

    /** Adds the elements of this chain to elements, outermost first. */
    default void collect(List<cm1> elements) {
        elements.add(this);
    }
}
