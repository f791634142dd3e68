/*
 * Lays out for JNA the result of a foreign future with no value: only its call status. Kotlin null
 * checks guard the field, and the no-argument constructors rely on the mask to get past them;
 * UniffiByValue is the form passed to UniffiForeignFutureCompleteVoid.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.sun.jna.Structure;

@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureResultVoid extends Structure {
    public static final int $stable = 8;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus) {
        super();
        // Throws on null, so a default status must come through the mask constructor.
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        this.callStatus = callStatus;
    }

    // A set bit in mask replaces the argument with its default.
    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureResultVoid() {
        // The null never reaches the check: mask 1 swaps it for a new
        // UniffiRustCallStatus.ByValue.
        this(null, 1, null);
    }

    public final void uniffiSetValue(UniffiForeignFutureResultVoid other) {
        Intrinsics.checkNotNullParameter(other, "other");
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultVoid implements Structure.ByValue {
        public static final int $stable = 0;

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
            Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        }

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue() {
            // Same trace as the outer no-argument constructor: null plus mask 1 becomes a fresh
            // status.
            this(null, 1, null);
        }
    }
}
