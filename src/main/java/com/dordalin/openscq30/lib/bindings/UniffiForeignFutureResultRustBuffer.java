/*
 * Lays out for JNA the result of a foreign future that yields a RustBuffer: the value plus a call
 * status. UniffiByValue is the form passed to UniffiForeignFutureCompleteRustBuffer, and every
 * constructor ends in the two-argument one.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sun.jna.Structure;

/**
 * Field order fixes the native layout: returnValue first, then callStatus.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultRustBuffer extends Structure {
    public static final int $stable = 8;
    public RustBuffer.ByValue returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Default Constructor
    public UniffiForeignFutureResultRustBuffer() {
      // Both fields default to fresh empty structs, never null.
      this(/* returnValue = */ new RustBuffer.ByValue(), /* callStatus = */ new UniffiRustCallStatus.ByValue());
    }

    // Fills in defaults for the arguments whose bits are set in mask
    public UniffiForeignFutureResultRustBuffer(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus,
            int mask, DefaultConstructorMarker marker) {
      // mask 1 replaces returnValue, mask 2 replaces callStatus, mask 3 replaces both, each with a
      // new empty struct; the marker is never read.
      this((mask & 1) != 0 ? new RustBuffer.ByValue() : returnValue,
              (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiForeignFutureResultRustBuffer(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus) {
      super();
      this.returnValue = returnValue;
      this.callStatus = callStatus;
    }

    // Copies references, so afterwards both objects share the same nested returnValue and
    // callStatus instances.
    public final void uniffiSetValue(UniffiForeignFutureResultRustBuffer other) {
      returnValue = other.returnValue;
      callStatus = other.callStatus;
    }


    // Passed by value, copied into the callback's arguments rather than referenced by pointer.
    public static final class UniffiByValue extends UniffiForeignFutureResultRustBuffer implements Structure.ByValue {
      public static final int $stable = 0;

      // Default Constructor
      public UniffiByValue() {
        this(/* returnValue = */ new RustBuffer.ByValue(), /* callStatus = */ new UniffiRustCallStatus.ByValue());
      }

      // Fills in defaults for the arguments whose bits are set in mask
      public UniffiByValue(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus, int mask,
              DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new RustBuffer.ByValue() : returnValue,
                (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
      }

      public UniffiByValue(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super(returnValue, callStatus);
      }
    }
}
