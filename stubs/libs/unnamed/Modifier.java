package unnamed;

import java.util.List;

/** Stand-in for Compose's Modifier: a chain of elements. Every stand-in modifier is one. */
public interface Modifier {
    default Modifier then(Modifier other) {
        return other instanceof EmptyModifier ? this : new CombinedModifier(this, other);
    }

    /** Adds the elements of this chain to elements, outermost first. */
    default void collect(List<Modifier> elements) {
        elements.add(this);
    }
}
