/*
 * A modifier element that carries an enabled flag and a block. create builds a new BlockNode from
 * these values. update writes both values onto an existing node so that node can be reused.
 * toInspectorInfo sets the enabled flag on a fresh InspectorData and then runs the block on it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EnabledModifierElement extends ModifierElement implements InfoProvider {
    public final boolean enabled;
    public final Function1 block;

    public EnabledModifierElement(Function1 block, boolean enabled) {
        this.enabled = enabled;
        this.block = block;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The block is compared by identity, so two distinct block objects never count as
            // equal, even if they behave the same.
            return (obj instanceof EnabledModifierElement) && this.enabled == ((EnabledModifierElement) obj).enabled && this.block == ((EnabledModifierElement) obj).block;
        }
        return true;
    }

    @Override
    public final InspectorData toInspectorInfo() {
        InspectorData inspectorData = new InspectorData();
        inspectorData.enabled = this.enabled;
        this.block.invoke(inspectorData);
        return inspectorData;
    }

    @Override
    public final ModifierNode create() {
        return new BlockNode(this.enabled, false, this.block);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // This cast expects a node built by create; any other node type throws ClassCastException.
        BlockNode blockNode = (BlockNode) modifierNode;
        blockNode.enabled = this.enabled;
        blockNode.block = this.block;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode() + (Boolean.hashCode(this.enabled) * 31);
    }
}
