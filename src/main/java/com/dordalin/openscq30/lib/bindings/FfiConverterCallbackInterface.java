/*
 * Base converter that passes callback objects to native code as long handles. lower stores the
 * object in a UniffiHandleMap and returns its handle, lift looks a handle up, and drop$app removes
 * one. read and write carry the handle as an 8-byte long in a ByteBuffer.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallbackInterface<CallbackInterface> implements FfiConverter<CallbackInterface, Long> {
    public static final int $stable = 8;
    private final UniffiHandleMap<CallbackInterface> handleMap = new UniffiHandleMap<>();

    public CallbackInterface lift(long j) {
        return this.handleMap.get(j);
    }

    @Override
    public Long lower(CallbackInterface callbackInterface) {
        callbackInterface.getClass();
        return this.handleMap.insert(callbackInterface);
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        obj.getClass();
        // Always 8 bytes, the size of the long handle, whatever the object.
        return 8;
    }

    @Override
    public CallbackInterface lift(Long obj) {
        return lift(((Number) obj).longValue());
    }

    @Override
    public CallbackInterface liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return FfiConverter.super.lowerIntoRustBuffer((CallbackInterface) obj);
    }

    @Override
    public CallbackInterface read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Only looks the handle up; the entry stays in the map.
        return lift(byteBuffer.getLong());
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        obj.getClass();
        byteBuffer.getClass();
        // Writing goes through lower, so each write inserts the object into the handle map before
        // its handle is stored.
        byteBuffer.putLong(lower((CallbackInterface) obj).longValue());
    }

    public final void drop$app(long j) {
        this.handleMap.remove(j);
    }

    public final UniffiHandleMap<CallbackInterface> getHandleMap$app() {
        return this.handleMap;
    }
}
