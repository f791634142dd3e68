/*
 * JNA callback type taking a handle, device id and service UUID buffers, and a callback handle; it
 * completes through a void completion callback.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceAndroidRfcommConnectionBackendMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue deviceId, RustBuffer.ByValue serviceUuid, long callbackHandle, UniffiForeignFutureCompleteVoid uniffiFutureCallback, long uniffiCallbackData, UniffiForeignFutureDroppedCallbackStruct uniffiOutReturn);
}
