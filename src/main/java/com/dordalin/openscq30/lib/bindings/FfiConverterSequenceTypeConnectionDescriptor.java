/*
 * Serializes lists of ConnectionDescriptor as a 4-byte count followed by each descriptor, as laid
 * out by FfiConverterTypeConnectionDescriptor. The sizing pass, write and read all iterate the
 * list in order and delegate each element to that converter. The list converter adds only the
 * count prefix. lift, lower and their RustBuffer variants use the FfiConverterRustBuffer defaults
 * unchanged.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ConnectionDescriptor;

// Helper functions for handling collections of non-primitive types.

public final class FfiConverterSequenceTypeConnectionDescriptor implements FfiConverterRustBuffer<List<ConnectionDescriptor>> {
    public static final int $stable = 0;

    public static final FfiConverterSequenceTypeConnectionDescriptor INSTANCE = new FfiConverterSequenceTypeConnectionDescriptor();

    private FfiConverterSequenceTypeConnectionDescriptor() {
    }

    public long allocationSize_I7RO_PI(List<ConnectionDescriptor> value) {
        ArrayList sizeForItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ConnectionDescriptor item : value) {
            // Each descriptor's size comes from its own converter because descriptors can differ
            // in length.
            sizeForItems.add(Long.valueOf(FfiConverterTypeConnectionDescriptor.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // For example, three descriptors of 12, 20 and 8 bytes total 12 + 20 + 8 + 4 = 44 bytes.
        // The extra 4 is the count.
        return CollectionsKt.sumOfLong(sizeForItems) + ((long) 4);
    }

    public List<ConnectionDescriptor> read(ByteBuffer buf) {
        // An empty list reads back as a count of 0 and an empty ArrayList, consuming only these 4
        // bytes.
        int len = buf.getInt();
        ArrayList list = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeConnectionDescriptor.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<ConnectionDescriptor> value, ByteBuffer buf) {
        // value.size() is the count read will trust. The loop below must write exactly that many
        // elements.
        buf.putInt(value.size());
        for (ConnectionDescriptor item : value) {
            FfiConverterTypeConnectionDescriptor.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<ConnectionDescriptor> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ConnectionDescriptor> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<ConnectionDescriptor> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public List<ConnectionDescriptor> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }
}
