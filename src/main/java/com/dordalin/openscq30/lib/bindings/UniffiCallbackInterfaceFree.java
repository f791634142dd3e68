package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;

/**
 * Releases the foreign object behind the handle; the handle is not used again.
 */
public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle);
}
