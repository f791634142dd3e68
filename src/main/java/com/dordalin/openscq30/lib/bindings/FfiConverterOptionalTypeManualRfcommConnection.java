/*
 * Encodes a nullable ManualRfcommConnection as a tag byte, 0 for absent and 1 for present. A
 * present value is followed by FfiConverterTypeManualRfcommConnection's encoding. read, write and
 * the size calculation must agree on this layout, while lift, lower and the RustBuffer variants
 * forward to the FfiConverterRustBuffer defaults.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeManualRfcommConnection implements FfiConverterRustBuffer<ManualRfcommConnection> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeManualRfcommConnection INSTANCE = new FfiConverterOptionalTypeManualRfcommConnection();

    @Override
    public ManualRfcommConnection lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ManualRfcommConnection liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ManualRfcommConnection manualRfcommConnection) {
        return FfiConverterRustBuffer.super.lower(manualRfcommConnection);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ManualRfcommConnection manualRfcommConnection) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(manualRfcommConnection);
    }

    private FfiConverterOptionalTypeManualRfcommConnection() {
    }

    @Override
    public long allocationSize_I7RO_PI(ManualRfcommConnection manualRfcommConnection) {
        // Null takes 1 byte. A present value takes the inner converter's size plus 1; for example,
        // an inner size of 20 gives 21.
        return manualRfcommConnection == null ? 1 : FfiConverterTypeManualRfcommConnection.INSTANCE.allocationSize_I7RO_PI(manualRfcommConnection) + 1;
    }

    @Override
    public ManualRfcommConnection read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // A zero tag returns null without reading further. Any other tag value makes the inner
        // converter decode the bytes that follow.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeManualRfcommConnection.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(ManualRfcommConnection manualRfcommConnection, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Null is written as the single byte 0 with no payload, matching the 1-byte size given
        // above.
        if (manualRfcommConnection == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag 1 goes first, so read finds it before the inner bytes.
        byteBuffer.put((byte) 1);
        FfiConverterTypeManualRfcommConnection.INSTANCE.write(manualRfcommConnection, byteBuffer);
    }
}
