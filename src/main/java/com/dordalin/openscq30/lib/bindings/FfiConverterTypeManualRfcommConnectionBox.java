/*
 * Passes ManualRfcommConnectionBox objects across the native boundary as 64-bit handles. lift
 * wraps a raw handle in a new instance, and lower returns a cloned handle. read and write carry
 * the handle as one long in a ByteBuffer.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterTypeManualRfcommConnectionBox implements FfiConverter<ManualRfcommConnectionBox, Long> {
    public static final FfiConverterTypeManualRfcommConnectionBox INSTANCE = new FfiConverterTypeManualRfcommConnectionBox();

    private FfiConverterTypeManualRfcommConnectionBox() {
    }

    public ManualRfcommConnectionBox lift(Long value) {
        return new ManualRfcommConnectionBox(UniffiWithHandle.INSTANCE, value);
    }

    public Long lower(ManualRfcommConnectionBox value) {
        // A clone, so the receiver does not share this object's own handle.
        return value.uniffiCloneHandle();
    }

    public ManualRfcommConnectionBox read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    public void write(ManualRfcommConnectionBox value, ByteBuffer buffer) {
        buffer.putLong(lower(value));
    }

    public long allocationSize_I7RO_PI(ManualRfcommConnectionBox value) {
        // 8 bytes, matching the single long moved by read and write.
        return 8L;
    }
}
