package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's ScopeUpdateScope, the restart scope that endRestartGroup gives; the same object as la2
 * (UiHelpers' name). block is ThemeKt's name for the block that runs its function again. The stand-in recomposes
 * from the root, so it keeps the blocks without running them.
 */
public final class ScopeUpdateScope extends la2 {
    public Function2 block;
}
