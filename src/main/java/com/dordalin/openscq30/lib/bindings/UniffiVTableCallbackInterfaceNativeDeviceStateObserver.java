/*
 * Mirrors, through JNA, a native struct of two entries, onStateChanged and then uniffiFree. It can
 * be filled directly by the two-argument constructor, or built empty and filled later through
 * uniffiSetValue, which copies both references from another instance. No constructor rejects null.
 * UniffiByValue has the identical layout but is passed to and from native code by value rather
 * than by pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.sun.jna.Structure;

/**
 * This list fixes the native layout; onStateChanged must stay ahead of uniffiFree for the offsets
 * to match the native struct.
 */
@Structure.FieldOrder({"onStateChanged", "uniffiFree"})
public class UniffiVTableCallbackInterfaceNativeDeviceStateObserver extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceNativeDeviceStateObserverMethod0 onStateChanged;
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiVTableCallbackInterfaceNativeDeviceStateObserver(UniffiCallbackInterfaceNativeDeviceStateObserverMethod0 uniffiCallbackInterfaceNativeDeviceStateObserverMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree) {
        super();
        this.onStateChanged = uniffiCallbackInterfaceNativeDeviceStateObserverMethod0;
        this.uniffiFree = uniffiCallbackInterfaceFree;
    }

    // Each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceNativeDeviceStateObserver(UniffiCallbackInterfaceNativeDeviceStateObserverMethod0 uniffiCallbackInterfaceNativeDeviceStateObserverMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A set bit yields null here rather than a new object, so only cleared bits keep the
        // caller's argument.
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceNativeDeviceStateObserverMethod0, (mask & 2) != 0 ? null : uniffiCallbackInterfaceFree);
    }

    public UniffiVTableCallbackInterfaceNativeDeviceStateObserver() {
        // Mask 3 (binary 11) sets both bits, so both entries start as null.
        this(null, null, 3, null);
    }

    public final void uniffiSetValue(UniffiVTableCallbackInterfaceNativeDeviceStateObserver uniffiVTableCallbackInterfaceNativeDeviceStateObserver) {
        Intrinsics.checkNotNullParameter(uniffiVTableCallbackInterfaceNativeDeviceStateObserver, "other");
        this.onStateChanged = uniffiVTableCallbackInterfaceNativeDeviceStateObserver.onStateChanged;
        // After this, both structs refer to the same two entry objects.
        this.uniffiFree = uniffiVTableCallbackInterfaceNativeDeviceStateObserver.uniffiFree;
    }

    // The ByValue marker is the only addition; it makes JNA copy the two entries inline instead of
    // passing an address.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceNativeDeviceStateObserver implements Structure.ByValue {
        public static final int $stable = 0;

        public UniffiByValue(UniffiCallbackInterfaceNativeDeviceStateObserverMethod0 uniffiCallbackInterfaceNativeDeviceStateObserverMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree) {
            super(uniffiCallbackInterfaceNativeDeviceStateObserverMethod0, uniffiCallbackInterfaceFree);
        }

        public UniffiByValue(UniffiCallbackInterfaceNativeDeviceStateObserverMethod0 uniffiCallbackInterfaceNativeDeviceStateObserverMethod0, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceNativeDeviceStateObserverMethod0, (mask & 2) != 0 ? null : uniffiCallbackInterfaceFree);
        }

        public UniffiByValue() {
            this(null, null, 3, null);
        }
    }
}
