/*
 * Passes OpenScq30Session objects across the native boundary as 64-bit handles. lift wraps a
 * handle in a new object, and lower hands out a cloned handle. read and write carry the handle as
 * one long.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOpenSCQ30Session implements FfiConverter<OpenScq30Session, Long> {
    public static final FfiConverterTypeOpenSCQ30Session INSTANCE = new FfiConverterTypeOpenSCQ30Session();

    private FfiConverterTypeOpenSCQ30Session() {
    }

    public OpenScq30Session lift(Long value) {
        return new OpenScq30Session(UniffiWithHandle.INSTANCE, value);
    }

    public Long lower(OpenScq30Session value) {
        // A clone, so the receiver does not use this object's own handle.
        return value.uniffiCloneHandle();
    }

    public OpenScq30Session read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    public void write(OpenScq30Session value, ByteBuffer buffer) {
        buffer.putLong(lower(value));
    }

    public long allocationSize_I7RO_PI(OpenScq30Session value) {
        // 8 bytes, for the single long.
        return 8L;
    }
}
