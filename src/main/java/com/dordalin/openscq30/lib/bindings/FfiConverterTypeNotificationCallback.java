/*
 * Moves NotificationCallback values across the native boundary as 64-bit handles. lower gives a
 * native-backed NotificationCallbackImpl a cloned handle, and puts any other implementation into
 * the static handleMap. lift chooses between those two cases by the handle's lowest bit. read and
 * write pass the handle through a ByteBuffer as one long.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNotificationCallback implements FfiConverter<NotificationCallback, Long> {
    public static final FfiConverterTypeNotificationCallback INSTANCE = new FfiConverterTypeNotificationCallback();
    /**
     * Static, so it is shared by every caller of INSTANCE; lower inserts Java callbacks here and
     * the odd-handle branch of lift removes them.
     */
    private static final UniffiHandleMap<NotificationCallback> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeNotificationCallback() {
    }

    public final UniffiHandleMap<NotificationCallback> getHandleMap() {
        return handleMap;
    }

    public NotificationCallback lift(Long value) {
        // Handles with the lowest bit clear wrap a native object; others are callbacks stored in the handle map
        if ((value & 1L) == 0L) {
            // Example: handle 4 has its low bit clear and becomes a new NotificationCallbackImpl;
            // handle 5 has it set and goes to handleMap.remove.
            return new NotificationCallbackImpl(UniffiWithHandle.INSTANCE, value);
        } else {
            return handleMap.remove(value);
        }
    }

    public Long lower(NotificationCallback value) {
        NotificationCallback notificationCallback = value;
        if (notificationCallback instanceof NotificationCallbackImpl) {
            // Native-backed callbacks go back as a cloned handle instead of being stored in
            // handleMap.
            return ((NotificationCallbackImpl) notificationCallback).uniffiCloneHandle();
        } else {
            return handleMap.insert(notificationCallback);
        }
    }

    public NotificationCallback read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    public void write(NotificationCallback value, ByteBuffer buffer) {
        buffer.putLong(lower(value));
    }

    public long allocationSize_I7RO_PI(NotificationCallback value) {
        // Always 8 bytes, for the one long.
        return 8L;
    }
}
