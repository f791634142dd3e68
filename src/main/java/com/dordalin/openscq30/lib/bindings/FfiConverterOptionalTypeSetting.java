/*
 * Encodes a nullable Setting as a leading tag byte, 0 for null, or 1 followed by
 * FfiConverterTypeSetting's encoding. The RustBuffer-level methods forward to the
 * FfiConverterRustBuffer defaults, and this class provides the tagged read, write and size.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

import unnamed.Setting;

public final class FfiConverterOptionalTypeSetting implements FfiConverterRustBuffer<Setting> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeSetting INSTANCE = new FfiConverterOptionalTypeSetting();

    @Override
    public Setting lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public Setting liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Setting setting) {
        return FfiConverterRustBuffer.super.lower(setting);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Setting setting) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(setting);
    }

    private FfiConverterOptionalTypeSetting() {
    }

    @Override
    public long allocationSize_I7RO_PI(Setting setting) {
        // Null costs just the tag byte; otherwise the size is FfiConverterTypeSetting's size plus
        // 1.
        return setting == null ? 1 : FfiConverterTypeSetting.INSTANCE.allocationSize_I7RO_PI(setting) + 1;
    }

    @Override
    public Setting read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Only a zero tag yields null; any other byte leads to decoding a Setting from the rest of
        // the buffer.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSetting.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(Setting setting, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (setting == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag precedes the Setting bytes, in the order read expects.
        byteBuffer.put((byte) 1);
        FfiConverterTypeSetting.INSTANCE.write(setting, byteBuffer);
    }
}
