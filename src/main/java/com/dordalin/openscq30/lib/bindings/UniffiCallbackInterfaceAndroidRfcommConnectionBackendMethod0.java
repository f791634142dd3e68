/*
 * JNA callback type that, given a handle, reports a RustBuffer result through the completion
 * callback and callback data.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod0 extends Callback {
    void callback(long uniffiHandle, UniffiForeignFutureCompleteRustBuffer uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
