/*
 * JNA callback that completes a foreign future with callbackData and a result holding a RustBuffer
 * value plus a call status.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteRustBuffer extends Callback {
    public void callback(
        long callbackData,
        UniffiForeignFutureResultRustBuffer.UniffiByValue result
    );
}
