/*
 * Mirrors, through JNA, a native struct that holds a 64-bit integer result and then a call-status
 * struct. A caller supplies both values, and the status may not be null, or uses the no-argument
 * constructor for zero and a new status. uniffiSetValue copies both fields from another instance.
 * UniffiByValue keeps the same layout but makes JNA pass the struct inline instead of through a
 * pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.sun.jna.Structure;

/**
 * JNA takes the memory layout from this list, so the long comes first and the status follows it;
 * the order has to match the native definition.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructU64 extends Structure {
    public static final int $stable = 8;
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructU64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Each set bit in mask replaces the matching argument with its default.
    public UniffiForeignFutureStructU64(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0L : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructU64() {
        // With mask 3 (binary 11), both arguments are replaced: returnValue becomes 0L, and a
        // fresh status takes the place of the null, so the non-null check passes.
        this(0L, null, 3, null);
    }

    public final void uniffiSetValue(UniffiForeignFutureStructU64 uniffiForeignFutureStructU64) {
        Intrinsics.checkNotNullParameter(uniffiForeignFutureStructU64, "other");
        this.returnValue = uniffiForeignFutureStructU64.returnValue;
        // This assigns the same status reference rather than a copy, so both structs then hold one
        // shared status object.
        this.callStatus = uniffiForeignFutureStructU64.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureStructU64 implements Structure.ByValue {
        public static final int $stable = 0;

        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        }

        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? 0L : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue() {
            this(0L, null, 3, null);
        }
    }
}
