/*
 * Mirrors, through JNA, a native struct that holds a 32-bit integer result followed by a
 * call-status struct. An instance is built from explicit arguments, where the status must be
 * non-null, or from defaults: zero and a fresh status. uniffiSetValue overwrites both fields from
 * another instance. The nested UniffiByValue variant has the same layout and is passed by value
 * rather than by pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.sun.jna.Structure;

/**
 * JNA lays out the fields in exactly this order, so the list must match the native struct;
 * reordering it shifts the offset of callStatus.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructU32 extends Structure {
    public static final int $stable = 8;
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructU32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Each set bit in mask replaces the matching argument with its default.
    public UniffiForeignFutureStructU32(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructU32() {
        // Mask 3 is binary 11, so both bits are set: returnValue becomes 0, and the null status is
        // replaced by a new one before the primary constructor's null check runs.
        this(0, null, 3, null);
    }

    public final void uniffiSetValue(UniffiForeignFutureStructU32 uniffiForeignFutureStructU32) {
        Intrinsics.checkNotNullParameter(uniffiForeignFutureStructU32, "other");
        this.returnValue = uniffiForeignFutureStructU32.returnValue;
        // The status object is shared, not copied, so later changes to it show through both
        // structs.
        this.callStatus = uniffiForeignFutureStructU32.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureStructU32 implements Structure.ByValue {
        public static final int $stable = 0;

        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        }

        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue() {
            this(0, null, 3, null);
        }
    }
}
