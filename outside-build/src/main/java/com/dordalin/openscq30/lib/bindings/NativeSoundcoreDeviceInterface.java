/*
 * Contract for a device object. Name, MAC address and state are read through methods that take a
 * Continuation and return Object, while the service UUID is returned directly. Each setter takes
 * one configuration value plus a Continuation. Connection-status and state observers are
 * registered through connectionStatus and subscribeToStateUpdates, which return void, so updates
 * reach callers only through those observers. Companion is an empty singleton.
 */
package com.dordalin.openscq30.lib.bindings;

import D2.Continuation;

import W1.AmbientSoundModeCycle;
import W1.EqualizerConfiguration;
import W1.HearId;
import W1.MultiButtonConfiguration;
import W1.SoundModes;
import W1.SoundModesTypeTwo;

import java.util.UUID;

public interface NativeSoundcoreDeviceInterface {
  Object name(Continuation $completion);

  Object macAddress(Continuation $completion);

  UUID serviceUuid();

  void connectionStatus(NativeConnectionStatusObserver observer);

  void subscribeToStateUpdates(NativeDeviceStateObserver observer);

  Object state(Continuation $completion);

  Object setSoundModes(SoundModes soundModes, Continuation $completion);

  Object setSoundModesTypeTwo(SoundModesTypeTwo soundModes, Continuation $completion);

  Object setEqualizerConfiguration(EqualizerConfiguration configuration, Continuation $completion);

  Object setMultiButtonConfiguration(MultiButtonConfiguration configuration, Continuation $completion);

  Object setAmbientSoundModeCycle(AmbientSoundModeCycle cycle, Continuation $completion);

  Object setHearId(HearId hearId, Continuation $completion);

  Companion Companion_2 = Companion.$$INSTANCE;

  final class Companion {
    static final Companion $$INSTANCE = new Companion();

    private Companion() {}
  }
}
