/*
 * JNA callback that native code calls with a handle, a by-value RustBuffer, an out pointer and a
 * call status.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceConnectionWriterMethod0 extends Callback {
    public void callback(
        long uniffiHandle, 
        RustBuffer.ByValue com, 
        Pointer uniffiOutReturn, 
        UniffiRustCallStatus uniffiCallStatus
    );
}
