/*
 * Error handler for calls that declare no error type: it frees the error buffer and returns a
 * generic InternalException.
 */
package com.dordalin.openscq30.lib.bindings;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
   public static final int $stable;
   public static final UniffiNullRustCallStatusErrorHandler INSTANCE;

   private UniffiNullRustCallStatusErrorHandler() {
   }

   @Override
   public InternalException lift(RustBuffer.ByValue error_buf) {
      // The buffer is freed because its contents are never read here.
      RustBuffer.Companion.free$app(error_buf);
      return new InternalException("Unexpected CALL_ERROR");
   }

   static {
      UniffiNullRustCallStatusErrorHandler instance = new UniffiNullRustCallStatusErrorHandler();
      INSTANCE = instance;
      $stable = 0;
   }
}
