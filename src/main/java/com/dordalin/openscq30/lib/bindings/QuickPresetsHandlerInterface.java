/*
 * Declares the quick-preset operations that QuickPresetsHandler implements: activate, delete,
 * save, list and toggle a field, each for a given device. Every method takes a Continuation, so
 * each is a Kotlin suspend function seen from Java and returns its result or the suspension
 * marker.
 */
package com.dordalin.openscq30.lib.bindings;

import kotlin.coroutines.Continuation;

public interface QuickPresetsHandlerInterface {

    Object activate(OpenScq30Device openScq30Device, String name, Continuation $completion);

    Object delete(OpenScq30Device openScq30Device, String name, Continuation $completion);

    Object quickPresets(OpenScq30Device openScq30Device, Continuation $completion);

    Object save(OpenScq30Device openScq30Device, String name, Continuation $completion);

    Object toggleField(OpenScq30Device openScq30Device, String name, String settingId, boolean enabled, Continuation $completion);

    // Qualified so the initializer does not refer to this field by its simple name
    public static final Companion Companion = QuickPresetsHandlerInterface.Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
