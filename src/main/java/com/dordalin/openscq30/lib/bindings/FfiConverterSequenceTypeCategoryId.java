/*
 * Reads and writes a list of category ids as a 4-byte count followed by each id. The elements are
 * plain strings encoded with FfiConverterString, so the bytes match FfiConverterSequenceString
 * exactly. allocationSize_I7RO_PI must agree with what write produces, and read must walk the same
 * layout. The lift and lower methods pass through to the FfiConverterRustBuffer defaults.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

// Helper functions for handling collections of non-primitive types.

public final class FfiConverterSequenceTypeCategoryId implements FfiConverterRustBuffer<List<String>> {
    public static final int $stable = 0;

    /**
     * A single shared, stateless instance; the private constructor prevents others.
     */
    public static final FfiConverterSequenceTypeCategoryId INSTANCE = new FfiConverterSequenceTypeCategoryId();

    private FfiConverterSequenceTypeCategoryId() {
    }

    public long allocationSize_I7RO_PI(List<String> value) {
        ArrayList sizeForItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (String item : value) {
            sizeForItems.add(Long.valueOf(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        return CollectionsKt.sumOfLong(sizeForItems) + ((long) 4);
    }

    public List<String> read(ByteBuffer buf) {
        int len = buf.getInt();
        ArrayList list = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Each element read must consume exactly the bytes its write produced. Otherwise later
            // elements, and anything after the list, are decoded from the wrong offset.
            list.add(FfiConverterString.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<String> value, ByteBuffer buf) {
        // The count goes first so read knows how many elements to pull before it sees any element
        // bytes.
        buf.putInt(value.size());
        for (String item : value) {
            FfiConverterString.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<String> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<String> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }
}
