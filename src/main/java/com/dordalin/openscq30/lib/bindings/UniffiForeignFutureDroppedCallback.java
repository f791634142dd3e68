/*
 * JNA callback taking only a handle, stored as free in UniffiForeignFutureDroppedCallbackStruct.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;

public interface UniffiForeignFutureDroppedCallback extends Callback {
    public void callback(
        long uniffiHandle
    );
}
