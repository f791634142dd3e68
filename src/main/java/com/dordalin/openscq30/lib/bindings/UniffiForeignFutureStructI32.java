/*
 * JNA structure pairing an int result with a by-value call status. All constructors route through
 * the two-argument form, with the mask form defaulting flagged arguments first. uniffiSetValue
 * overwrites this instance's fields from another, and UniffiByValue is the variant JNA passes by
 * value instead of through a pointer.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sun.jna.Structure;

/**
 * JNA builds the native layout from this order, so a field must not be moved or renamed without
 * updating the list.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructI32 extends Structure {
    public static final int $stable = 8;
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Default Constructor
    public UniffiForeignFutureStructI32() {
      this(/* returnValue = */ 0, /* callStatus = */ new UniffiRustCallStatus.ByValue());
    }

    // Fills in defaults for the arguments whose bits are set in mask
    public UniffiForeignFutureStructI32(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
            DefaultConstructorMarker marker) {
      // Example: (42, s) with mask 1 becomes (0, s); with mask 2 it becomes (42, new status);
      // marker is unused.
      this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureStructI32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
    }

    public final void uniffiSetValue(UniffiForeignFutureStructI32 other) {
      returnValue = other.returnValue;
      // This copies the reference, not the status contents, so the two structures then share one
      // status.
      callStatus = other.callStatus;
    }


    public static final class UniffiByValue extends UniffiForeignFutureStructI32 implements Structure.ByValue {
      public static final int $stable = 0;

      // Default Constructor
      public UniffiByValue() {
        this(/* returnValue = */ 0, /* callStatus = */ new UniffiRustCallStatus.ByValue());
      }

      // Fills in defaults for the arguments whose bits are set in mask
      public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
              DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super(returnValue, callStatus);
      }
    }
}
