package unnamed;

/** The outlined throw for an error value that no variant matches. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String message) {
        throw new RuntimeException(message);
    }
}
