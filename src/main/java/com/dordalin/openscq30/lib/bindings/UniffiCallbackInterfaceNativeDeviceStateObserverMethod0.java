/*
 * JNA callback that native code invokes with a handle, the state as a by-value RustBuffer, an out
 * pointer and a call status.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceNativeDeviceStateObserverMethod0 extends Callback {
    public void callback(
        long uniffiHandle, 
        RustBuffer.ByValue state, 
        Pointer uniffiOutReturn, 
        UniffiRustCallStatus uniffiCallStatus
    );
}
