/*
 * Implements UniffiCleaner with Android's process-wide SystemCleaner. register ties an action to a
 * value, and the action runs when the value becomes phantom reachable or when the returned
 * Cleanable is cleaned.
 */
package com.dordalin.openscq30.lib.bindings;

import android.system.SystemCleaner;

import java.lang.ref.Cleaner;

final class AndroidSystemCleaner implements UniffiCleaner {
    private final Cleaner cleaner;

    public final Cleaner getCleaner() {
        return this.cleaner;
    }

    public AndroidSystemCleaner() {
        // Shares the system cleaner rather than making a new Cleaner, so no extra cleaner thread
        // is started for each instance.
        Cleaner cleaner = SystemCleaner.cleaner();
        this.cleaner = cleaner;
    }

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable action) {
        // The action must not reference value, or value never becomes unreachable and the action
        // runs only through clean.
        Cleaner.Cleanable register = this.cleaner.register(value, action);
        return new AndroidSystemCleanable(register);
    }
}
