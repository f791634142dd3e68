/*
 * Turns the error buffer of a failed call into an exception of type E.
 */
package com.dordalin.openscq30.lib.bindings;

public interface UniffiRustCallStatusErrorHandler<E> {
   E lift(RustBuffer.ByValue error_buf);
}
