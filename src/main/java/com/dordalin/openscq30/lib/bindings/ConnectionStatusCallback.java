/*
 * Callback contract with one method, onChange, that receives each ConnectionStatus; Companion
 * holds only a singleton.
 */
package com.dordalin.openscq30.lib.bindings;

import unnamed.ConnectionStatus;

public interface ConnectionStatusCallback {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    void onChange(ConnectionStatus status);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
