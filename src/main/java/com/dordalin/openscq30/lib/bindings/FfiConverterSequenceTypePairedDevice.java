/*
 * Serializes lists whose element type is PairingRequest, encoding each element with
 * FfiConverterTypePairedDevice behind a 4-byte count prefix. Sizing, writing and reading all walk
 * the list in order and hand every element to that converter. The converter must therefore read
 * back exactly the bytes it wrote. The remaining lift and lower methods use the
 * FfiConverterRustBuffer defaults.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.PairingRequest;

// Helper functions for handling collections of non-primitive types.

public final class FfiConverterSequenceTypePairedDevice implements FfiConverterRustBuffer<List<PairingRequest>> {
    public static final int $stable = 0;

    public static final FfiConverterSequenceTypePairedDevice INSTANCE = new FfiConverterSequenceTypePairedDevice();

    private FfiConverterSequenceTypePairedDevice() {
    }

    public long allocationSize_I7RO_PI(List<PairingRequest> value) {
        ArrayList sizeForItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (PairingRequest item : value) {
            // Each element's encoded length is taken from the element converter, so this total
            // stays correct if that encoding changes.
            sizeForItems.add(Long.valueOf(FfiConverterTypePairedDevice.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // Four elements of 15 bytes each give 4 × 15 + 4 = 64 bytes.
        return CollectionsKt.sumOfLong(sizeForItems) + ((long) 4);
    }

    public List<PairingRequest> read(ByteBuffer buf) {
        // getInt consumes 4 bytes and advances the buffer position, so the element reads below
        // start right after the count.
        int len = buf.getInt();
        ArrayList list = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypePairedDevice.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<PairingRequest> value, ByteBuffer buf) {
        // The count comes from the list's current size, so the list must not change between sizing
        // and writing.
        buf.putInt(value.size());
        for (PairingRequest item : value) {
            FfiConverterTypePairedDevice.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<PairingRequest> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<PairingRequest> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<PairingRequest> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public List<PairingRequest> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }
}
