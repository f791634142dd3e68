/*
 * Encodes a nullable String as a one-byte tag: 0 for null, or 1 followed by FfiConverterString's
 * encoding. The four RustBuffer methods forward to the FfiConverterRustBuffer defaults.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public String lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(String str) {
        return FfiConverterRustBuffer.super.lower(str);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String str) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(str);
    }

    private FfiConverterOptionalString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String str) {
        // A null string needs only the tag byte; otherwise the size is FfiConverterString's size
        // plus 1 for the tag.
        return str == null ? 1 : FfiConverterString.INSTANCE.allocationSize_I7RO_PI(str) + 1;
    }

    @Override
    public String read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Any nonzero tag, not only 1, counts as present, and the string is then read from the
        // following bytes.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterString.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(String str, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (str == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag must come before the string bytes so that read can decide whether to decode a
        // string.
        byteBuffer.put((byte) 1);
        FfiConverterString.INSTANCE.write(str, byteBuffer);
    }
}
