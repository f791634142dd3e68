/*
 * Observer contract handed a DeviceState per change; the nested Companion is an empty
 * private-constructor singleton.
 */
package com.dordalin.openscq30.lib.bindings;

import W1.DeviceState;

public interface NativeDeviceStateObserver {
  void onStateChanged(DeviceState state);

  Companion Companion_2 = Companion.$$INSTANCE;

  final class Companion {
    static final Companion $$INSTANCE = new Companion();

    private Companion() {}
  }
}
