/*
 * Adapts a java.lang.ref.Cleaner.Cleanable to UniffiCleaner.Cleanable. Because the underlying
 * clean runs its action at most once, repeated calls are harmless.
 */
package com.dordalin.openscq30.lib.bindings;

import java.lang.ref.Cleaner;

final class AndroidSystemCleanable implements UniffiCleaner.Cleanable {
    private final Cleaner.Cleanable cleanable;

    public AndroidSystemCleanable(Cleaner.Cleanable cleanable) {
        this.cleanable = cleanable;
    }

    @Override
    public void clean() {
        this.cleanable.clean();
    }
}
