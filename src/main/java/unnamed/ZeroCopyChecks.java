package unnamed;

/** The outlined throw of a failed argument requirement (Kotlin's require). */
public final class ZeroCopyChecks {
    private ZeroCopyChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
