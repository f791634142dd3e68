package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Outlined throws: each call ends its caller's branch by throwing. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportUnreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
