package com.dordalin.openscq30.lib.bindings;

/**
 * Told when a device's state has changed; the listener reads the new state itself.
 */
public interface NotificationCallback {
    void onNotify();
}
