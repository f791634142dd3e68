package unnamed;

/** The outlined throw for an error value that no variant matches. */
public final class RuntimeErrors {
    private RuntimeErrors() {
    }

    public static void fail(String message) {
        throw new RuntimeException(message);
    }
}
