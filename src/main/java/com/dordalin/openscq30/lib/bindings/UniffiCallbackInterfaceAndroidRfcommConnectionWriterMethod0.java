/*
 * JNA callback type that receives a data buffer for a handle and signals completion through a void
 * future callback.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceAndroidRfcommConnectionWriterMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue data, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
