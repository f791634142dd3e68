/*
 * Passes ManualRfcommConnection objects across the native boundary as 64-bit handles. lift wraps a
 * raw handle in a new object, and lower supplies a cloned handle. read and write store that handle
 * as one long.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterTypeManualRfcommConnection implements FfiConverter<ManualRfcommConnection, Long> {
    public static final FfiConverterTypeManualRfcommConnection INSTANCE = new FfiConverterTypeManualRfcommConnection();

    private FfiConverterTypeManualRfcommConnection() {
    }

    public ManualRfcommConnection lift(Long value) {
        return new ManualRfcommConnection(UniffiWithHandle.INSTANCE, value);
    }

    public Long lower(ManualRfcommConnection value) {
        // The receiver gets a clone rather than the handle held by this object.
        return value.uniffiCloneHandle();
    }

    public ManualRfcommConnection read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    public void write(ManualRfcommConnection value, ByteBuffer buffer) {
        buffer.putLong(lower(value));
    }

    public long allocationSize_I7RO_PI(ManualRfcommConnection value) {
        // 8 bytes, the size of the long in read and write.
        return 8L;
    }
}
