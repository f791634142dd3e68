/*
 * Converts Java booleans to and from a single byte. lower gives 1 or 0, lift maps any nonzero byte
 * to true, and read and write move that one byte through a ByteBuffer. The Object-typed overrides
 * unbox their argument and forward to the boolean-typed overloads.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        // Always 1 byte, whatever the value.
        return allocationSize(((Boolean) obj).booleanValue());
    }

    @Override
    public Object lift(Object obj) {
        // Accepts any Number and keeps only its low byte, so Integer 256 becomes byte 0 and lifts
        // to false.
        return lift(((Number) obj).byteValue());
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (Boolean) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public Object lower(Object obj) {
        return lower(((Boolean) obj).booleanValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer(((Boolean) obj).booleanValue());
    }

    @Override
    public Boolean read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        return lift(byteBuffer.get());
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write(((Boolean) obj).booleanValue(), byteBuffer);
    }

    private FfiConverterBoolean() {
    }

    public long allocationSize(boolean z) {
        return 1;
    }

    public Boolean lift(byte b) {
        // Only 0 is false; bytes such as 2 or -1 lift to true.
        return Boolean.valueOf(b != 0);
    }

    public Byte lower(boolean z) {
        return Byte.valueOf(z ? (byte) 1 : 0);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(boolean z) {
        return FfiConverter.super.lowerIntoRustBuffer(Boolean.valueOf(z));
    }

    public void write(boolean z, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Goes through lower, so the buffer always receives exactly 1 or 0.
        byteBuffer.put(lower(z).byteValue());
    }
}
