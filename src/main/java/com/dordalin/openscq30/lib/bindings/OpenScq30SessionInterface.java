/*
 * Declares the session operations the bindings expose: listing devices and connecting through
 * given backends, pairing and unpairing, and listing paired and demo devices. Each method taking a
 * Continuation is a Kotlin suspend function seen from Java and returns either its result or the
 * suspension marker. quickPresetHandler returns a handler directly.
 */
package com.dordalin.openscq30.lib.bindings;

import unnamed.PairingRequest;
import kotlin.coroutines.Continuation;

public interface OpenScq30SessionInterface {

    Object connectWithBackends(ManualConnectionBackends backends, String deviceId, Continuation $completion);

    Object listDemoDevices(String model, Continuation $completion);

    Object listDevicesWithBackends(ManualConnectionBackends backends, String model, Continuation $completion);

    Object pair(PairingRequest pairingRequest, Continuation $completion);

    Object pairedDevices(Continuation $completion);

    QuickPresetsHandler quickPresetHandler();

    Object unpair(String deviceId, Continuation $completion);

    // Qualified so the initializer does not refer to this field by its simple name
    public static final Companion Companion = OpenScq30SessionInterface.Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
