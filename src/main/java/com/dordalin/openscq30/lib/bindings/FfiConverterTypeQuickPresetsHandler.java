/*
 * Converts the quick-presets handler to a long handle for native calls and back, either as a bare
 * value (lift, lower) or inside a buffer (read, write).
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

/**
 * Passes the native quick-presets handler across as its 64-bit handle.
 */
public final class FfiConverterTypeQuickPresetsHandler implements FfiConverter<QuickPresetsHandler, Long> {
    public static final FfiConverterTypeQuickPresetsHandler INSTANCE = new FfiConverterTypeQuickPresetsHandler();

    private FfiConverterTypeQuickPresetsHandler() {
    }

    public QuickPresetsHandler lift(Long value) {
        return new QuickPresetsHandler(UniffiWithHandle.INSTANCE, value);
    }

    public Long lower(QuickPresetsHandler value) {
        return value.uniffiCloneHandle();
    }

    public QuickPresetsHandler read(ByteBuffer buffer) {
        // read and write go through lift and lower, so a buffered handle is treated like a direct
        // one.
        return lift(buffer.getLong());
    }

    public void write(QuickPresetsHandler value, ByteBuffer buffer) {
        buffer.putLong(lower(value));
    }

    public long allocationSize_I7RO_PI(QuickPresetsHandler value) {
        // A handle is one long, 8 bytes.
        return 8L;
    }
}
