/*
 * JNA structure pairing a float result with a by-value call status. All three constructors end in
 * the two-argument one; the mask form first swaps the chosen arguments for defaults.
 * uniffiSetValue pulls another instance's fields in. UniffiByValue is the subtype JNA passes by
 * value rather than by pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sun.jna.Structure;

/**
 * JNA lays the fields out in this listed order, so renaming or reordering a field changes the
 * native layout the other side reads.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructF32 extends Structure {
    public static final int $stable = 8;
    public float returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Default Constructor
    public UniffiForeignFutureStructF32() {
      this(/* returnValue = */ 0.0f, /* callStatus = */ new UniffiRustCallStatus.ByValue());
    }

    // Fills in defaults for the arguments whose bits are set in mask
    public UniffiForeignFutureStructF32(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
            DefaultConstructorMarker marker) {
      // Worked example: mask 1 gives (0.0f, given status), mask 2 gives (given value, new status),
      // and mask 3 gives both defaults; marker is never read.
      this((mask & 1) != 0 ? 0.0F : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
    }

    public final void uniffiSetValue(UniffiForeignFutureStructF32 other) {
      returnValue = other.returnValue;
      // This assigns the reference, so afterwards both structures share one callStatus object.
      callStatus = other.callStatus;
    }


    public static final class UniffiByValue extends UniffiForeignFutureStructF32 implements Structure.ByValue {
      public static final int $stable = 0;

      // Default Constructor
      public UniffiByValue() {
        this(/* returnValue = */ 0.0f, /* callStatus = */ new UniffiRustCallStatus.ByValue());
      }

      // Fills in defaults for the arguments whose bits are set in mask
      public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
              DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0F : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super(returnValue, callStatus);
      }
    }
}
