/*
 * Moves ConnectionStatusCallback values across the native boundary as 64-bit handles. lower gives
 * a native-backed ConnectionStatusCallbackImpl a cloned handle, and stores any other
 * implementation in the static handleMap. lift reverses this by testing the handle's lowest bit.
 * read and write move that handle through a ByteBuffer as a single long.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterTypeConnectionStatusCallback implements FfiConverter<ConnectionStatusCallback, Long> {
    public static final FfiConverterTypeConnectionStatusCallback INSTANCE = new FfiConverterTypeConnectionStatusCallback();
    /**
     * Static, so every use of INSTANCE shares it; it holds the Java callbacks that lower inserts
     * and that the odd-handle branch of lift removes.
     */
    private static final UniffiHandleMap<ConnectionStatusCallback> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeConnectionStatusCallback() {
    }

    public final UniffiHandleMap<ConnectionStatusCallback> getHandleMap() {
        return handleMap;
    }

    public ConnectionStatusCallback lift(Long value) {
        // Handles with the lowest bit clear wrap a native object; others are callbacks stored in the handle map
        if ((value & 1L) == 0L) {
            // Example: 6 & 1 is 0, so handle 6 is wrapped in a new ConnectionStatusCallbackImpl; 7
            // & 1 is 1, so handle 7 is passed to handleMap.remove.
            return new ConnectionStatusCallbackImpl(UniffiWithHandle.INSTANCE, value);
        } else {
            return handleMap.remove(value);
        }
    }

    public Long lower(ConnectionStatusCallback value) {
        ConnectionStatusCallback connectionStatusCallback = value;
        if (connectionStatusCallback instanceof ConnectionStatusCallbackImpl) {
            return ((ConnectionStatusCallbackImpl) connectionStatusCallback).uniffiCloneHandle();
        } else {
            return handleMap.insert(connectionStatusCallback);
        }
    }

    public ConnectionStatusCallback read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    public void write(ConnectionStatusCallback value, ByteBuffer buffer) {
        buffer.putLong(lower(value));
    }

    public long allocationSize_I7RO_PI(ConnectionStatusCallback value) {
        // Always 8, the size of the single long that write puts and read gets.
        return 8L;
    }
}
