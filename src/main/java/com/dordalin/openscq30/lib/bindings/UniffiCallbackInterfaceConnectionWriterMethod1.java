/*
 * JNA callback with exactly Method0's signature (handle, by-value RustBuffer, out pointer, call
 * status); only the type differs.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceConnectionWriterMethod1 extends Callback {
    public void callback(
        long uniffiHandle, 
        RustBuffer.ByValue com, 
        Pointer uniffiOutReturn, 
        UniffiRustCallStatus uniffiCallStatus
    );
}
