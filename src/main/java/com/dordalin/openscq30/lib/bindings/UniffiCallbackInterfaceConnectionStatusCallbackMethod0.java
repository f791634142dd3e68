/*
 * JNA signature the native core calls to report a connection status, given as a RustBuffer, to the
 * callback behind uniffiHandle.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceConnectionStatusCallbackMethod0 extends Callback {
    public void callback(
        long uniffiHandle, 
        RustBuffer.ByValue status, 
        Pointer uniffiOutReturn, 
        UniffiRustCallStatus uniffiCallStatus
    );
}
