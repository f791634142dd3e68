/*
 * Holds no state; the private constructor leaves INSTANCE as its only object.
 */
package com.dordalin.openscq30.lib.bindings;

public final class NoHandle {
  public static final int $stable = 0;

  public static final NoHandle INSTANCE = new NoHandle();

  private NoHandle() {}
}
