/*
 * Observer contract handed each connection status change as raw bytes; Companion is an empty
 * singleton.
 */
package com.dordalin.openscq30.lib.bindings;

public interface NativeConnectionStatusObserver {
  void onStatusChanged(byte[] status);

  Companion Companion_2 = Companion.$$INSTANCE;

  final class Companion {
    static final Companion $$INSTANCE = new Companion();

    private Companion() {}
  }
}
