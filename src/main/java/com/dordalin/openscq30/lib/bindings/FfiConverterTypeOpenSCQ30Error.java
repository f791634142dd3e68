/*
 * Converts OpenScq30Exception variants to and from a ByteBuffer, using a four-byte tag. read maps
 * tag 1 to JsonException, 2 to DeviceException and 3 to StorageException, and each variant is
 * followed by a string message. write puts only the tag, and allocationSize_I7RO_PI reports 4
 * bytes to match.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

import unnamed.RuntimeErrors;
import unnamed.ErrorReporter;

public final class FfiConverterTypeOpenSCQ30Error implements FfiConverterRustBuffer<OpenScq30Exception> {
    public static final FfiConverterTypeOpenSCQ30Error INSTANCE = new FfiConverterTypeOpenSCQ30Error();

    private FfiConverterTypeOpenSCQ30Error() {
    }

    public OpenScq30Exception read(ByteBuffer buffer) {
        // The tag is read first; the message string then comes from the bytes right after it.
        switch (buffer.getInt()) {
            case 1:
                return new OpenScq30Exception.JsonException(FfiConverterString.INSTANCE.read(buffer));
            case 2:
                // Example: bytes holding tag 2 followed by an encoded string produce a
                // DeviceException carrying that string.
                return new OpenScq30Exception.DeviceException(FfiConverterString.INSTANCE.read(buffer));
            case 3:
                return new OpenScq30Exception.StorageException(FfiConverterString.INSTANCE.read(buffer));
            default:
                // An unknown tag throws; the return below is never reached.
                RuntimeErrors.fail("invalid error enum value, something is very wrong!!");
                return null;
        }
    }

    public void write(OpenScq30Exception value, ByteBuffer buffer) {
        if (value instanceof OpenScq30Exception.JsonException) {
            buffer.putInt(1);
        } else if (value instanceof OpenScq30Exception.DeviceException) {
            buffer.putInt(2);
        } else if (value instanceof OpenScq30Exception.StorageException) {
            buffer.putInt(3);
        } else {
            // Any subclass other than the three checked above writes no tag.
            ErrorReporter.reportUnreachable();
        }
    }

    public long allocationSize_I7RO_PI(OpenScq30Exception value) {
        // Four bytes, the size of the int tag that write puts.
        return 4L;
    }
}
