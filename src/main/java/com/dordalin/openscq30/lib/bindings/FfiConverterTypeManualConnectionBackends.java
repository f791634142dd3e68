/*
 * Passes ManualConnectionBackends objects across the native boundary as 64-bit handles. lift wraps
 * a raw handle in a new object, and lower hands out a cloned handle. read and write carry that
 * handle as one long in a ByteBuffer.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterTypeManualConnectionBackends implements FfiConverter<ManualConnectionBackends, Long> {
    public static final FfiConverterTypeManualConnectionBackends INSTANCE = new FfiConverterTypeManualConnectionBackends();

    private FfiConverterTypeManualConnectionBackends() {
    }

    public ManualConnectionBackends lift(Long value) {
        return new ManualConnectionBackends(UniffiWithHandle.INSTANCE, value);
    }

    public Long lower(ManualConnectionBackends value) {
        // The clone gives the receiver its own handle, separate from the one this object holds.
        return value.uniffiCloneHandle();
    }

    public ManualConnectionBackends read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    public void write(ManualConnectionBackends value, ByteBuffer buffer) {
        buffer.putLong(lower(value));
    }

    public long allocationSize_I7RO_PI(ManualConnectionBackends value) {
        // 8 bytes, matching the long used by read and write.
        return 8L;
    }
}
