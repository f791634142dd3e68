/*
 * Converts a LanguageIdentifier to and from a ByteBuffer as four fields in a fixed order: language
 * as a string, script and region as optional strings, and variants as a sequence of strings. read
 * must consume the fields in the same order that write emits them, and allocationSize_I7RO_PI sums
 * the four encoded sizes.
 */
package com.dordalin.openscq30.lib.bindings;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLanguageIdentifier implements FfiConverterRustBuffer<LanguageIdentifier> {
    public static final FfiConverterTypeLanguageIdentifier INSTANCE = new FfiConverterTypeLanguageIdentifier();

    private FfiConverterTypeLanguageIdentifier() {
    }

    public LanguageIdentifier read(ByteBuffer buffer) {
        // Java evaluates constructor arguments left to right, so the four reads happen in the same
        // order as the writes in write.
        return new LanguageIdentifier(FfiConverterString.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), FfiConverterSequenceString.INSTANCE.read(buffer));
    }

    public void write(LanguageIdentifier value, ByteBuffer buffer) {
        FfiConverterString.INSTANCE.write(value.getLanguage(), buffer);
        FfiConverterOptionalString.INSTANCE.write(value.getScript(), buffer);
        FfiConverterOptionalString.INSTANCE.write(value.getRegion(), buffer);
        FfiConverterSequenceString.INSTANCE.write(value.getVariants(), buffer);
    }

    public long allocationSize_I7RO_PI(LanguageIdentifier value) {
        // The total is the byte count write produces, so buffers sized with it fit the encoding
        // exactly.
        return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLanguage()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getScript()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRegion())) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getVariants());
    }
}
