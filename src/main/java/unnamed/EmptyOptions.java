package unnamed;

/**
 * No options for a SessionSetup: the setup runs with its defaults.
 */
public final class EmptyOptions {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    private EmptyOptions() {
    }
}
