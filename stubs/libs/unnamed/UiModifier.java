package unnamed;

/** Stand-in for Compose's Modifier under its readable name (SwitchLambda); every stand-in modifier is one. */
public interface UiModifier extends cm1 {
}
