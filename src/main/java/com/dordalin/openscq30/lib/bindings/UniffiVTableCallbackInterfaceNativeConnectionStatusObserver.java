/*
 * Mirrors, through JNA, a native struct of two entries, onStatusChanged and then uniffiFree, in
 * that fixed order. Neither is checked for null. The no-argument constructor leaves both empty,
 * and uniffiSetValue later copies both references from another instance. The nested UniffiByValue
 * variant has the same two fields and order, but JNA passes it by value instead of by pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.sun.jna.Structure;

/**
 * JNA derives the struct layout from this order, so onStatusChanged sits first and uniffiFree
 * second, and the native definition must agree.
 */
@Structure.FieldOrder({"onStatusChanged", "uniffiFree"})
public class UniffiVTableCallbackInterfaceNativeConnectionStatusObserver extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceConnectionStatusCallbackMethod0 onStatusChanged;
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiVTableCallbackInterfaceNativeConnectionStatusObserver(UniffiCallbackInterfaceConnectionStatusCallbackMethod0 uniffiCallbackInterfaceNativeConnectionStatusObserverMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree) {
        super();
        this.onStatusChanged = uniffiCallbackInterfaceNativeConnectionStatusObserverMethod0;
        this.uniffiFree = uniffiCallbackInterfaceFree;
    }

    // Each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceNativeConnectionStatusObserver(UniffiCallbackInterfaceConnectionStatusCallbackMethod0 uniffiCallbackInterfaceNativeConnectionStatusObserverMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceNativeConnectionStatusObserverMethod0, (mask & 2) != 0 ? null : uniffiCallbackInterfaceFree);
    }

    public UniffiVTableCallbackInterfaceNativeConnectionStatusObserver() {
        // Mask 3 is binary 11, so both bits are set and both entries become null.
        this(null, null, 3, null);
    }

    public final void uniffiSetValue(UniffiVTableCallbackInterfaceNativeConnectionStatusObserver uniffiVTableCallbackInterfaceNativeConnectionStatusObserver) {
        Intrinsics.checkNotNullParameter(uniffiVTableCallbackInterfaceNativeConnectionStatusObserver, "other");
        this.onStatusChanged = uniffiVTableCallbackInterfaceNativeConnectionStatusObserver.onStatusChanged;
        // Only the Java fields are updated; the native memory reflects them once JNA next writes
        // this structure.
        this.uniffiFree = uniffiVTableCallbackInterfaceNativeConnectionStatusObserver.uniffiFree;
    }

    // Same layout as the outer class; the ByValue marker tells JNA to copy both entries inline
    // where a struct argument or result is expected.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceNativeConnectionStatusObserver implements Structure.ByValue {
        public static final int $stable = 0;

        public UniffiByValue(UniffiCallbackInterfaceConnectionStatusCallbackMethod0 uniffiCallbackInterfaceNativeConnectionStatusObserverMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree) {
            super(uniffiCallbackInterfaceNativeConnectionStatusObserverMethod0, uniffiCallbackInterfaceFree);
        }

        public UniffiByValue(UniffiCallbackInterfaceConnectionStatusCallbackMethod0 uniffiCallbackInterfaceNativeConnectionStatusObserverMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceNativeConnectionStatusObserverMethod0, (mask & 2) != 0 ? null : uniffiCallbackInterfaceFree);
        }

        public UniffiByValue() {
            // Like the outer class, mask 3 leaves both entries null.
            this(null, null, 3, null);
        }
    }
}
