package unnamed;

/** The outlined throw for a call on a destroyed or saturated native object. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
