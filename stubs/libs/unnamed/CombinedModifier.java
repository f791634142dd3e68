package unnamed;

import java.util.List;

/** Stand-in for Compose's CombinedModifier: outer then inner. */
public final class CombinedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void collect(List<Modifier> elements) {
        outer.collect(elements);
        inner.collect(elements);
    }

    @Override
    public String toString() {
        // Compose instead prints its elements bracketed, separated by commas.
        return outer + ".then(" + inner + ")";
    }
}
