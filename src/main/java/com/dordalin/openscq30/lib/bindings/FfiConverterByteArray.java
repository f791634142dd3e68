/*
 * Serializes byte arrays as a 4-byte length followed by the raw bytes. read, write and
 * allocationSize_I7RO_PI define that layout, and the four RustBuffer methods forward to the
 * FfiConverterRustBuffer defaults.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final int $stable = 0;
    public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

    @Override
    public byte[] liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public byte[] lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(byte[] bArr) {
        return FfiConverterRustBuffer.super.lower(bArr);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(byte[] bArr) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(bArr);
    }

    private FfiConverterByteArray() {
    }

    @Override
    public long allocationSize_I7RO_PI(byte[] bArr) {
        bArr.getClass();
        // Adds 4 bytes for the int length prefix, so a 10-byte array needs 14.
        return ((long) bArr.length) + 4;
    }

    @Override
    public byte[] read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // A negative length throws NegativeArraySizeException here.
        byte[] bArr = new byte[byteBuffer.getInt()];
        // Reads exactly as many bytes as the length says; if fewer remain, ByteBuffer throws
        // BufferUnderflowException.
        byteBuffer.get(bArr);
        return bArr;
    }

    @Override
    public void write(byte[] bArr, ByteBuffer byteBuffer) {
        bArr.getClass();
        byteBuffer.getClass();
        byteBuffer.putInt(bArr.length);
        byteBuffer.put(bArr);
    }
}
