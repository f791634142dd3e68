package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/**
 * Synchronous: nothing is returned, errors are reported in uniffiCallStatus.
 */
public interface UniffiCallbackInterfaceNotificationCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
