/*
 * JNA callback invoked with a handle and a by-value UniffiForeignFutureStructPointer carrying the
 * result and its call status.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompletePointer extends Callback {
    public void callback(
        long uniffiHandle, 
        UniffiForeignFutureStructPointer.UniffiByValue uniffiResult
    );
}
