package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    /**
     * Typed entry point to kotlin.collections.SetsKt.emptySet() for sets of int arrays.
     */
    public static Set<int[]> emptyIntArraySet() {
        return kotlin.collections.SetsKt.emptySet();
    }
}
