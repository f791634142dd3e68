/*
 * Mirrors, through JNA, a native struct with a single-byte result followed by a call-status
 * struct. Instances come from explicit values with a non-null status, or from defaults: a zero
 * byte and a newly created status. uniffiSetValue overwrites both fields from another instance.
 * The UniffiByValue subclass has the same fields and order and is passed by value instead of by
 * pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.sun.jna.Structure;

/**
 * The field order fixes the native layout: one byte, then the status struct at whatever offset
 * alignment gives it.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructU8 extends Structure {
    public static final int $stable = 8;
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Each set bit in mask replaces the matching argument with its default.
    public UniffiForeignFutureStructU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? (byte) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructU8() {
        // Mask 3 sets bits 1 and 2, so the byte defaults to 0 and the null status is swapped for a
        // new one before the constructor rejects nulls.
        this((byte) 0, null, 3, null);
    }

    public final void uniffiSetValue(UniffiForeignFutureStructU8 uniffiForeignFutureStructU8) {
        Intrinsics.checkNotNullParameter(uniffiForeignFutureStructU8, "other");
        this.returnValue = uniffiForeignFutureStructU8.returnValue;
        // Only references move here; the status object ends up shared between the two structs.
        this.callStatus = uniffiForeignFutureStructU8.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureStructU8 implements Structure.ByValue {
        public static final int $stable = 0;

        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        }

        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? (byte) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue() {
            this((byte) 0, null, 3, null);
        }
    }
}
