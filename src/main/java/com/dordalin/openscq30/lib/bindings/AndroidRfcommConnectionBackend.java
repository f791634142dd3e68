/*
 * Describes a backend that can list devices and open an RFCOMM connection to an address. Both
 * methods follow the Kotlin suspend-call form: they take a Continuation and return either the
 * result or the suspension marker.
 */
package com.dordalin.openscq30.lib.bindings;

import java.util.List;

import unnamed.ConnectionDescriptor;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface AndroidRfcommConnectionBackend {
    Object connect(String address, RfcommServiceSelectionStrategy rfcommServiceSelectionStrategy, ManualRfcommConnectionBox manualRfcommConnectionBox, Continuation<? super Unit> continuation);

    Object devices(Continuation<? super List<ConnectionDescriptor>> continuation);

    public static final Companion Companion = AndroidRfcommConnectionBackend.Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
