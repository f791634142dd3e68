package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's ScopeUpdateScope, the restart scope that endRestartGroup gives, with the block that runs
 * its function again: ThemeKt sets it as block, UiHelpers as d. The stand-in recomposes from the root, so it keeps
 * the blocks without running them.
 */
public final class ScopeUpdateScope {
    public Function2 block;
    public Function2 d;
}
