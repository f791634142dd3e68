package unnamed;

/** Stand-in for Compose's Modifier companion under the shrinker's name: zl1.a is the empty modifier. */
public interface zl1 extends UiModifier {
    zl1 a = EmptyModifier.INSTANCE;
}
