/*
 * JNA structure pairing a double result with a by-value call status. The default and mask
 * constructors both finish in the two-argument one, and the mask form replaces flagged arguments
 * with defaults first. uniffiSetValue copies another instance's fields into this one.
 * UniffiByValue is the variant JNA passes by value instead of by pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sun.jna.Structure;

/**
 * The native layout follows this name order; fields outside the list or out of order break the
 * mapping.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructF64 extends Structure {
    public static final int $stable = 8;
    public double returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Default Constructor
    public UniffiForeignFutureStructF64() {
      this(/* returnValue = */ 0.0, /* callStatus = */ new UniffiRustCallStatus.ByValue());
    }

    // Fills in defaults for the arguments whose bits are set in mask
    public UniffiForeignFutureStructF64(double returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
            DefaultConstructorMarker marker) {
      // Example: with returnValue 2.5 and mask 2, the result is (2.5, fresh status); mask 0 keeps
      // both arguments as given.
      this((mask & 1) != 0 ? 0.0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructF64(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
    }

    public final void uniffiSetValue(UniffiForeignFutureStructF64 other) {
      returnValue = other.returnValue;
      // The status is shared by reference rather than duplicated, so a later change through either
      // structure shows in both.
      callStatus = other.callStatus;
    }


    public static final class UniffiByValue extends UniffiForeignFutureStructF64 implements Structure.ByValue {
      public static final int $stable = 0;

      // Default Constructor
      public UniffiByValue() {
        this(/* returnValue = */ 0.0, /* callStatus = */ new UniffiRustCallStatus.ByValue());
      }

      // Fills in defaults for the arguments whose bits are set in mask
      public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
              DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super(returnValue, callStatus);
      }
    }
}
