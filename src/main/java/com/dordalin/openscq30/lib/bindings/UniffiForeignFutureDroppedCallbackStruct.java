/*
 * Lays out for JNA a native struct holding a handle and a callback that takes a handle. The plain
 * class is passed by reference and UniffiByValue by value; all constructors end in the
 * two-argument one.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sun.jna.Structure;

/**
 * JNA lays the fields out in this order, which has to match the native struct.
 */
@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFutureDroppedCallbackStruct extends Structure {
    public static final int $stable = 8;
    public long handle;
    public UniffiForeignFutureDroppedCallback free;

    // Default Constructor
    public UniffiForeignFutureDroppedCallbackStruct() {
      this(/* handle = */ 0, /* free = */ null);
    }

    // Fills in defaults for the arguments whose bits are set in mask
    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback free, int mask, DefaultConstructorMarker marker) {
      // mask 1 yields (0, free), mask 2 yields (handle, null), mask 3 yields (0, null); the marker
      // is never read.
      this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : free);
    }

    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback free) {
      super();
      this.handle = handle;
      this.free = free;
    }

    // Overwrites both fields from other, sharing its callback object rather than copying it.
    public final void uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct other) {
      handle = other.handle;
      free = other.free;
    }


    // Structure.ByValue makes JNA copy the struct into a call instead of passing a pointer.
    public static final class UniffiByValue extends UniffiForeignFutureDroppedCallbackStruct implements Structure.ByValue {
      public static final int $stable = 0;

      // Default Constructor
      public UniffiByValue() {
        this(/* handle = */ 0, /* free = */ null);
      }

      // Fills in defaults for the arguments whose bits are set in mask
      public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : handle, (mask & 2) != 0 ? null : free);
      }

      public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free) {
        super(handle, free);
      }
    }
}
