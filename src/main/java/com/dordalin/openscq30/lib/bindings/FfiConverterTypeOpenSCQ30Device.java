/*
 * Passes OpenScq30Device objects across the native boundary as 64-bit handles. lift wraps a handle
 * in a new object, and lower returns a cloned handle. read and write move the handle as one long.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOpenSCQ30Device implements FfiConverter<OpenScq30Device, Long> {
    public static final FfiConverterTypeOpenSCQ30Device INSTANCE = new FfiConverterTypeOpenSCQ30Device();

    private FfiConverterTypeOpenSCQ30Device() {
    }

    public OpenScq30Device lift(Long value) {
        return new OpenScq30Device(UniffiWithHandle.INSTANCE, value);
    }

    public Long lower(OpenScq30Device value) {
        // The receiver gets a clone, not this object's own handle.
        return value.uniffiCloneHandle();
    }

    public OpenScq30Device read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    public void write(OpenScq30Device value, ByteBuffer buffer) {
        buffer.putLong(lower(value));
    }

    public long allocationSize_I7RO_PI(OpenScq30Device value) {
        // 8 bytes, matching the long in read and write.
        return 8L;
    }
}
