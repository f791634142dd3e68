package unnamed;

import java.util.List;

/**
 * Stand-in for the empty modifier, both Compose's Modifier companion and Glance's GlanceModifier companion, which the
 * files call by one name.
 */
public final class EmptyModifier implements Modifier, ElementModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other;
    }

    @Override
    public void collect(List<Modifier> elements) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
