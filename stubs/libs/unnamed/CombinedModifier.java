package unnamed;

import java.util.List;

/** Stand-in for Compose's CombinedModifier: outer then inner. */
public final class CombinedModifier implements UiModifier {
    public final cm1 outer;
    public final cm1 inner;

    public CombinedModifier(cm1 outer, cm1 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void collect(List<cm1> elements) {
        outer.collect(elements);
        inner.collect(elements);
    }

    @Override
    public String toString() {
        return outer + ".then(" + inner + ")";
    }
}
