/*
 * Lowers a direct ByteBuffer into a ForeignBytes struct that points at the buffer's own memory, so
 * the bytes reach native code without a copy. Only lowering is supported. lift, read, write and
 * the allocation size all throw IllegalStateException, which limits this type to top-level
 * arguments and excludes it from records or options.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Native;

import java.nio.ByteBuffer;

import unnamed.ZeroCopyChecks;

public final class FfiConverterByRefBytes implements FfiConverter<ByteBuffer, ForeignBytes.ByValue> {
    public static final int $stable = 0;
    public static final FfiConverterByRefBytes INSTANCE = new FfiConverterByRefBytes();

    @Override
    public ByteBuffer lift(ForeignBytes.ByValue byValue) {
        byValue.getClass();
        throw new IllegalStateException("ByRef bytes cannot be lifted: zero-copy &[u8] only flows foreign->Rust");
    }

    @Override
    public ByteBuffer liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ForeignBytes.ByValue lower(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Only a direct buffer has native memory that JNA's getDirectBufferPointer can address.
        if (byteBuffer.isDirect()) {
            // The length covers only the unread part. With position 4 and limit 10, len is 6 and
            // data points 4 bytes past the buffer start.
            int remaining = byteBuffer.remaining();
            ForeignBytes.ByValue byValue = new ForeignBytes.ByValue();
            byValue.len = remaining;
            // An empty buffer is sent as length 0 with a null pointer; any other starts at position.
            byValue.data = remaining == 0 ? null : Native.getDirectBufferPointer(byteBuffer).share(byteBuffer.position());
            return byValue;
        }
        // Heap buffers are passed to ZeroCopyChecks.fail with the advice to allocate them with
        // allocateDirect.
        ZeroCopyChecks.fail("UniFFI zero-copy &[u8] requires a direct ByteBuffer. Use ByteBuffer.allocateDirect().");
        return null;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ByteBuffer byteBuffer) {
        return FfiConverter.super.lowerIntoRustBuffer(byteBuffer);
    }

    @Override
    public ByteBuffer read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        throw new IllegalStateException("ByRef bytes cannot be read from a buffer: zero-copy &[u8] is only supported in argument position, not nested in records/options/etc.");
    }

    @Override
    public void write(ByteBuffer byteBuffer, ByteBuffer byteBuffer2) {
        byteBuffer.getClass();
        byteBuffer2.getClass();
        throw new IllegalStateException("ByRef bytes cannot be written to a buffer: zero-copy &[u8] is only supported in argument position, not nested in records/options/etc.");
    }

    private FfiConverterByRefBytes() {
    }

    @Override
    public long allocationSize_I7RO_PI(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        throw new IllegalStateException("ByRef bytes have no RustBuffer allocation size: zero-copy &[u8] is only supported in argument position, not nested in records/options/etc.");
    }
}
