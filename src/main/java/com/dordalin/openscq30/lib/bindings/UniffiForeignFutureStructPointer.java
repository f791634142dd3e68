/*
 * JNA structure pairing a native pointer result with a by-value call status. All constructors
 * reach the two-argument one, and the mask form swaps flagged arguments for defaults first.
 * uniffiSetValue adopts another instance's fields. UniffiByValue is the subtype that
 * UniffiForeignFutureCompletePointer receives, so JNA passes it by value rather than by pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * JNA lays out returnValue then callStatus in this order, matching the struct the callback
 * receives.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructPointer extends Structure {
    public static final int $stable = 8;
    public Pointer returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Default Constructor
    public UniffiForeignFutureStructPointer() {
      // Pointer.NULL is JNA's null pointer, so a fresh structure carries no result address.
      this(/* returnValue = */ Pointer.NULL, /* callStatus = */ new UniffiRustCallStatus.ByValue());
    }

    // Fills in defaults for the arguments whose bits are set in mask
    public UniffiForeignFutureStructPointer(Pointer returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
            DefaultConstructorMarker marker) {
      // Example: (p, s) with mask 1 becomes (Pointer.NULL, s); mask 3 gives (Pointer.NULL, new
      // status).
      this((mask & 1) != 0 ? Pointer.NULL : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructPointer(Pointer returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
    }

    public final void uniffiSetValue(UniffiForeignFutureStructPointer other) {
      // The pointer and status references are copied, so both structures then address the same
      // memory and share one status object.
      returnValue = other.returnValue;
      callStatus = other.callStatus;
    }


    public static final class UniffiByValue extends UniffiForeignFutureStructPointer implements Structure.ByValue {
      public static final int $stable = 0;

      // Default Constructor
      public UniffiByValue() {
        this(/* returnValue = */ Pointer.NULL, /* callStatus = */ new UniffiRustCallStatus.ByValue());
      }

      // Fills in defaults for the arguments whose bits are set in mask
      public UniffiByValue(Pointer returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
              DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Pointer.NULL : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(Pointer returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super(returnValue, callStatus);
      }
    }
}
