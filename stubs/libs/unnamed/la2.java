package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's RecomposeScope under the shrinker's name: d is the block that runs its function again. */
public class la2 {
    public Function2 d;
}
