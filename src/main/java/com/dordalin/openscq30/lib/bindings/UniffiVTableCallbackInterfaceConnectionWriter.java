/*
 * Mirrors, through JNA, a native struct of three entries: writeWithResponse, writeWithoutResponse
 * and uniffiFree, stored in that order. Neither constructor checks for null, so an empty table can
 * be built with the no-argument constructor and then filled by uniffiSetValue, which copies all
 * three entry references from another table. UniffiByValue keeps the same fields and order, but
 * JNA passes the whole table inline rather than as a pointer to it. These Java fields reach native
 * memory only when JNA writes the structure, so changes made after a write stay local until the
 * next one.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.sun.jna.Structure;

/**
 * JNA places the entries at offsets in this order, so the list has to match the native table;
 * swapping two names would make the native side read one entry where the other is expected.
 */
@Structure.FieldOrder({"writeWithResponse", "writeWithoutResponse", "uniffiFree"})
public class UniffiVTableCallbackInterfaceConnectionWriter extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceConnectionWriterMethod0 writeWithResponse;
    public UniffiCallbackInterfaceConnectionWriterMethod1 writeWithoutResponse;
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiVTableCallbackInterfaceConnectionWriter(UniffiCallbackInterfaceConnectionWriterMethod0 uniffiCallbackInterfaceConnectionWriterMethod0, UniffiCallbackInterfaceConnectionWriterMethod1 uniffiCallbackInterfaceConnectionWriterMethod1, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree) {
        super();
        this.writeWithResponse = uniffiCallbackInterfaceConnectionWriterMethod0;
        this.writeWithoutResponse = uniffiCallbackInterfaceConnectionWriterMethod1;
        this.uniffiFree = uniffiCallbackInterfaceFree;
    }

    // Each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceConnectionWriter(UniffiCallbackInterfaceConnectionWriterMethod0 uniffiCallbackInterfaceConnectionWriterMethod0, UniffiCallbackInterfaceConnectionWriterMethod1 uniffiCallbackInterfaceConnectionWriterMethod1, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Here the default for every argument is null, not a fresh object, so a cleared bit keeps
        // whatever the caller passed.
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceConnectionWriterMethod0, (mask & 2) != 0 ? null : uniffiCallbackInterfaceConnectionWriterMethod1, (mask & 4) != 0 ? null : uniffiCallbackInterfaceFree);
    }

    public UniffiVTableCallbackInterfaceConnectionWriter() {
        // Mask 7 is binary 111, so all three bits are set and every entry starts as null.
        this(null, null, null, 7, null);
    }

    // Copies references only: afterwards both tables point at the same three entry objects.
    public final void uniffiSetValue(UniffiVTableCallbackInterfaceConnectionWriter uniffiVTableCallbackInterfaceConnectionWriter) {
        Intrinsics.checkNotNullParameter(uniffiVTableCallbackInterfaceConnectionWriter, "other");
        this.writeWithResponse = uniffiVTableCallbackInterfaceConnectionWriter.writeWithResponse;
        this.writeWithoutResponse = uniffiVTableCallbackInterfaceConnectionWriter.writeWithoutResponse;
        this.uniffiFree = uniffiVTableCallbackInterfaceConnectionWriter.uniffiFree;
    }

    // Implementing Structure.ByValue is the only difference from the outer class; it makes JNA
    // copy all three entries into the call or return slot instead of passing an address.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceConnectionWriter implements Structure.ByValue {
        public static final int $stable = 0;

        public UniffiByValue(UniffiCallbackInterfaceConnectionWriterMethod0 uniffiCallbackInterfaceConnectionWriterMethod0, UniffiCallbackInterfaceConnectionWriterMethod1 uniffiCallbackInterfaceConnectionWriterMethod1, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree) {
            super(uniffiCallbackInterfaceConnectionWriterMethod0, uniffiCallbackInterfaceConnectionWriterMethod1, uniffiCallbackInterfaceFree);
        }

        public UniffiByValue(UniffiCallbackInterfaceConnectionWriterMethod0 uniffiCallbackInterfaceConnectionWriterMethod0, UniffiCallbackInterfaceConnectionWriterMethod1 uniffiCallbackInterfaceConnectionWriterMethod1, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceConnectionWriterMethod0, (mask & 2) != 0 ? null : uniffiCallbackInterfaceConnectionWriterMethod1, (mask & 4) != 0 ? null : uniffiCallbackInterfaceFree);
        }

        public UniffiByValue() {
            // The same mask 7 leaves all three entries null, ready to be filled before use.
            this(null, null, null, 7, null);
        }
    }
}
