/*
 * JNA mirror of the native call status struct: native calls write a code and, on failure, an error
 * buffer into it, and the Java side reads the code through isSuccess, isError and isPanic. ByValue
 * passes the struct by value, and the companion builds one with given fields.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA lays the fields out in this order, which must match the native struct.
 */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
   public static final Companion Companion;
   public static final int $stable;
   // 0 means success, 1 an error described in error_buf, 2 a panic; any other value makes all
   // three checks false.
   public byte code;
   public RustBuffer.ByValue error_buf;

   public final boolean isSuccess() {
      boolean result;
      if (this.code == 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isError() {
      boolean result;
      if (this.code == 1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isPanic() {
      boolean result;
      if (this.code == 2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public UniffiRustCallStatus() {
      // error_buf starts as a new RustBuffer value rather than null, so the nested struct has
      // storage for the native side to fill.
      this.error_buf = new RustBuffer.ByValue();
   }

   // Kotlin callers reach the companion's factory as UniffiRustCallStatus.create(...).
   public static ByValue create(byte code, RustBuffer.ByValue errorBuf) {
      return Companion.create(code, errorBuf);
   }

   static {
      Companion = new Companion((DefaultConstructorMarker)null);
      $stable = 8;
   }

   public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
      public static final int $stable = 8;
   }

   public static final class Companion {
      public final ByValue create(byte code, RustBuffer.ByValue errorBuf) {
         ByValue status = new ByValue();
         status.code = code;
         status.error_buf = errorBuf;
         return status;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
