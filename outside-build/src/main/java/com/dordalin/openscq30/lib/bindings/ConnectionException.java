/*
 * Abstract base for exceptions built from the error status of a failed native call. The nested
 * ErrorHandler turns the error RustBuffer into a ConnectionException by handing it to
 * FfiConverterTypeConnectionError. WriteQueueFullException is one concrete subclass and takes no
 * arguments.
 */
package com.dordalin.openscq30.lib.bindings;

import unnamed.DefaultConstructorMarker;

public abstract class ConnectionException extends Exception {
    public static final ErrorHandler ErrorHandler = new ErrorHandler(null);
    public static final int $stable;

    static {
        $stable = 8;
    }

    private ConnectionException() {
    }

    /**
     * The marker argument is ignored and only the private constructor runs, so subclasses such as
     * WriteQueueFullException call this with null.
     */
    public ConnectionException(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<ConnectionException> {
        private ErrorHandler() {
        }

        public ErrorHandler(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ConnectionException lift(RustBuffer.ByValue byValue) {
            // getClass() throws NullPointerException on a null buffer before any decoding starts.
            byValue.getClass();
            return FfiConverterTypeConnectionError.INSTANCE.lift(byValue);
        }
    }

    public static final class WriteQueueFullException extends ConnectionException {
        public static final int $stable = 8;

        public WriteQueueFullException() {
            super(null);
        }

        @Override
        public String getMessage() {
            return "";
        }
    }
}
