/*
 * JNA structure pairing a single-byte result with a by-value call status. Every constructor ends
 * in the two-argument form; the mask form first puts defaults in place of the flagged arguments.
 * uniffiSetValue takes another instance's fields, and UniffiByValue is the version JNA passes by
 * value rather than by pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sun.jna.Structure;

/**
 * This order is the native field order JNA uses, so a change here changes the memory layout.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructI8 extends Structure {
    public static final int $stable = 8;
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Default Constructor
    public UniffiForeignFutureStructI8() {
      this(/* returnValue = */ ((byte)0), /* callStatus = */ new UniffiRustCallStatus.ByValue());
    }

    // Fills in defaults for the arguments whose bits are set in mask
    public UniffiForeignFutureStructI8(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
            DefaultConstructorMarker marker) {
      // Example: ((byte) 5, s) with mask 1 becomes (0, s); with mask 2 it becomes (5, new status).
      this((mask & 1) != 0 ? (byte) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructI8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
    }

    public final void uniffiSetValue(UniffiForeignFutureStructI8 other) {
      returnValue = other.returnValue;
      // Afterwards both structures reference the same status object.
      callStatus = other.callStatus;
    }


    public static final class UniffiByValue extends UniffiForeignFutureStructI8 implements Structure.ByValue {
      public static final int $stable = 0;

      // Default Constructor
      public UniffiByValue() {
        this(/* returnValue = */ ((byte)0), /* callStatus = */ new UniffiRustCallStatus.ByValue());
      }

      // Fills in defaults for the arguments whose bits are set in mask
      public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
              DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (byte) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super(returnValue, callStatus);
      }
    }
}
