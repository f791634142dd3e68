/*
 * JNA callback type mapping a handle to a new handle value.
 */
package com.dordalin.openscq30.lib.bindings;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle) throws InternalException;
}
