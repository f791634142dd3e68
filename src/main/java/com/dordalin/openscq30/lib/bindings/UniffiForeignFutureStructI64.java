/*
 * JNA structure pairing a long result with a by-value call status. The constructors converge on
 * the two-argument one, and the mask form defaults flagged arguments beforehand. uniffiSetValue
 * copies another instance's fields in, and UniffiByValue is the subtype JNA passes by value rather
 * than by pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructI64 extends Structure {
    public static final int $stable = 8;
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Default Constructor
    public UniffiForeignFutureStructI64() {
      // The int literal 0 widens to the long returnValue parameter.
      this(/* returnValue = */ 0, /* callStatus = */ new UniffiRustCallStatus.ByValue());
    }

    // Fills in defaults for the arguments whose bits are set in mask
    public UniffiForeignFutureStructI64(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
            DefaultConstructorMarker marker) {
      // Example: (100L, s) with mask 3 becomes (0L, new status); with mask 0 it stays (100L, s).
      this((mask & 1) != 0 ? 0L : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructI64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
    }

    public final void uniffiSetValue(UniffiForeignFutureStructI64 other) {
      returnValue = other.returnValue;
      // Shares the other structure's status object instead of duplicating it.
      callStatus = other.callStatus;
    }


    public static final class UniffiByValue extends UniffiForeignFutureStructI64 implements Structure.ByValue {
      public static final int $stable = 0;

      // Default Constructor
      public UniffiByValue() {
        this(/* returnValue = */ 0, /* callStatus = */ new UniffiRustCallStatus.ByValue());
      }

      // Fills in defaults for the arguments whose bits are set in mask
      public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
              DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super(returnValue, callStatus);
      }
    }
}
