/*
 * Encodes a list of LanguageIdentifier values as a 4-byte element count followed by each
 * identifier, with per-element work delegated to FfiConverterTypeLanguageIdentifier.
 * allocationSize_I7RO_PI sums the element sizes, write puts the count then the elements, and read
 * takes the count and then that many elements. The three stay in step only while they share this
 * order. The RustBuffer-level methods forward to the FfiConverterRustBuffer defaults.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

// Helper functions for handling collections of non-primitive types.

public final class FfiConverterSequenceTypeLanguageIdentifier implements FfiConverterRustBuffer<List<LanguageIdentifier>> {
    public static final int $stable = 0;

    public static final FfiConverterSequenceTypeLanguageIdentifier INSTANCE = new FfiConverterSequenceTypeLanguageIdentifier();

    private FfiConverterSequenceTypeLanguageIdentifier() {
    }

    public long allocationSize_I7RO_PI(List<LanguageIdentifier> value) {
        ArrayList sizeForItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (LanguageIdentifier item : value) {
            // Sizes are gathered per element first and summed afterwards, so variable-length
            // identifiers are measured individually.
            sizeForItems.add(Long.valueOf(FfiConverterTypeLanguageIdentifier.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // Two identifiers of 6 and 10 bytes need 6 + 10 + 4 = 20 bytes. An empty list needs 4.
        return CollectionsKt.sumOfLong(sizeForItems) + ((long) 4);
    }

    public List<LanguageIdentifier> read(ByteBuffer buf) {
        // A count larger than the data actually present makes a later element read run out of
        // bytes partway through.
        int len = buf.getInt();
        ArrayList list = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterTypeLanguageIdentifier.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<LanguageIdentifier> value, ByteBuffer buf) {
        // The written count must equal the number of elements the loop emits, or read would stop
        // early or overrun.
        buf.putInt(value.size());
        for (LanguageIdentifier item : value) {
            FfiConverterTypeLanguageIdentifier.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<LanguageIdentifier> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<LanguageIdentifier> value) {
        // Forwards to the interface default without changing the value.
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(List<LanguageIdentifier> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public List<LanguageIdentifier> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }
}
