/*
 * JNA callback type that answers synchronously, with the result through the out pointer and errors
 * through the status.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod1 extends Callback {
    void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
