package unnamed;

import java.util.List;

/**
 * Stand-in for the empty modifier, both Compose's Modifier companion (zl1.a, SwitchLambda) and Glance's
 * GlanceModifier companion (EmittableBox), which the files call by one name.
 */
public final class EmptyModifier implements zl1, bv0 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public cm1 d(cm1 other) {
        return other;
    }

    @Override
    public void collect(List<cm1> elements) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
