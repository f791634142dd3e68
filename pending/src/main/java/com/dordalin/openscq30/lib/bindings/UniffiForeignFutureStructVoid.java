package com.dordalin.openscq30.lib.bindings;

import N2.e_2;
import N2.j_2;

import com.sun.jna.Structure;

/**
 * With a single field, the layout is just the status struct, and this list has to name it.
 */
@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureStructVoid extends Structure {
    public static final int $stable = 8;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructVoid(UniffiRustCallStatus.ByValue callStatus) {
        super();
        j_2.f("callStatus", callStatus);
        this.callStatus = callStatus;
    }

    // A set bit in mask replaces the argument with its default.
    public UniffiForeignFutureStructVoid(UniffiRustCallStatus.ByValue callStatus, int mask, e_2 defaultConstructorMarker) {
        this((mask & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructVoid() {
        // Mask 1 sets the only bit, so the null is replaced by a fresh ByValue status.
        this(null, 1, null);
    }

    // Copies the field by reference, so both structs end up holding the same callStatus object.
    public final void uniffiSetValue$app_bluetoothRelease(UniffiForeignFutureStructVoid uniffiForeignFutureStructVoid) {
        j_2.f("other", uniffiForeignFutureStructVoid);
        this.callStatus = uniffiForeignFutureStructVoid.callStatus;
    }

    // Structure.ByValue makes JNA pass this struct inline, not through a pointer.
    public static final class UniffiByValue extends UniffiForeignFutureStructVoid implements Structure.ByValue {
        public static final int $stable = 0;

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
            j_2.f("callStatus", callStatus);
        }

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus, int mask, e_2 defaultConstructorMarker) {
            this((mask & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }

        public UniffiByValue() {
            this(null, 1, null);
        }
    }
}
