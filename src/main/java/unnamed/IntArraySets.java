package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    /**
     * Typed entry point to SetUtils.emptySet() for sets of int arrays.
     */
    public static Set<int[]> emptyIntArraySet() {
        return SetUtils.emptySet();
    }
}
