/*
 * Reads and writes lists of QuickPreset as a 4-byte count followed by each preset, with the preset
 * bytes produced and parsed by FfiConverterTypeQuickPreset. allocationSize_I7RO_PI lets a caller
 * size a buffer before write fills it. read reverses write by taking the count first and then
 * decoding that many presets in order. The lift and lower methods defer to the
 * FfiConverterRustBuffer defaults.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.QuickPreset;

// Helper functions for handling collections of non-primitive types.

public final class FfiConverterSequenceTypeQuickPreset implements FfiConverterRustBuffer<List<QuickPreset>> {
    public static final int $stable = 0;

    public static final FfiConverterSequenceTypeQuickPreset INSTANCE = new FfiConverterSequenceTypeQuickPreset();

    private FfiConverterSequenceTypeQuickPreset() {
    }

    public long allocationSize_I7RO_PI(List<QuickPreset> value) {
        ArrayList sizeForItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (QuickPreset item : value) {
            // Presets are measured one by one since each can encode to a different length.
            sizeForItems.add(Long.valueOf(FfiConverterTypeQuickPreset.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // Presets of 30 and 42 bytes need 30 + 42 + 4 = 76 bytes in total.
        return CollectionsKt.sumOfLong(sizeForItems) + ((long) 4);
    }

    public List<QuickPreset> read(ByteBuffer buf) {
        int len = buf.getInt();
        ArrayList list = new ArrayList(len);
        // The loop trusts the count read above. A value of 0 returns an empty list without
        // touching further bytes.
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeQuickPreset.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<QuickPreset> value, ByteBuffer buf) {
        // Writing the size first is what lets read preallocate the ArrayList with the exact
        // capacity.
        buf.putInt(value.size());
        for (QuickPreset item : value) {
            FfiConverterTypeQuickPreset.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<QuickPreset> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<QuickPreset> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<QuickPreset> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public List<QuickPreset> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }
}
