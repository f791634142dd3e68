/*
 * Defines the error type raised by calls into the native library, with one concrete case, Other,
 * that carries a detail string. ErrorHandler is the shared instance that async calls are given to
 * turn a serialized error buffer into this exception.
 */
package com.dordalin.openscq30.lib.bindings;

public abstract class AndroidException extends Exception {
    private AndroidException() {
    }

    public static final int $stable = 8;

    public static final ErrorHandler ErrorHandler = new ErrorHandler();

    public static final class Other extends AndroidException {
        private final String detail;

        public final String getDetail() {
            return this.detail;
        }

        public static final int $stable = 8;

        public Other(String detail) {
            super();
            this.detail = detail;
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            // The message is the detail with a fixed prefix, so a null detail shows up in the text
            // as "null" rather than throwing.
            return "v1=" + this.detail;
        }
    }

    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<AndroidException> {
        private ErrorHandler() {
        }

        @Override
        public AndroidException lift(RustBuffer.ByValue errorBuf) {
            // Decoding is left to FfiConverterTypeAndroidError. The cast assumes that converter
            // only yields AndroidException subclasses for this buffer.
            return (AndroidException) FfiConverterTypeAndroidError.INSTANCE.lift(errorBuf);
        }
    }
}
