package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's CoreSemanticsModifierNode: the semantics block and whether it merges descendants. */
public final class BlockNode extends ModifierNode {
    public boolean enabled;
    public boolean clearing;
    public Function1 block;

    public BlockNode(boolean enabled, boolean clearing, Function1 block) {
        this.enabled = enabled;
        this.clearing = clearing;
        this.block = block;
    }
}
