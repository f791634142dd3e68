/*
 * A layout container that holds a modifier and a content alignment, built with code 3 passed to
 * EmittableContainer. It starts with an empty modifier and the default alignment. copy makes a
 * deep copy: the new box shares the modifier and alignment references, but each child is copied
 * through that child's own copy.
 */
package unnamed;

import java.util.ArrayList;

public final class EmittableBox extends EmittableContainer {
    public ElementModifier modifier;
    public LayoutAlignment contentAlignment;

    public EmittableBox() {
        super(3);
        this.modifier = EmptyModifier.INSTANCE;
        this.contentAlignment = LayoutAlignment.DEFAULT;
    }

    @Override
    public final GlanceElement copy() {
        EmittableBox emittableBox = new EmittableBox();
        emittableBox.modifier = this.modifier;
        emittableBox.contentAlignment = this.contentAlignment;

        ArrayList children = this.children;
        // For a collection, collectionSizeOrDefault returns its size, so the list is sized to the
        // child count.
        ArrayList copies = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
        int size = children.size();
        for (int i = 0; i < size; i++) {
            // Each child is copied in turn, so the whole subtree is cloned.
            copies.add(((GlanceElement) children.get(i)).copy());
        }
        emittableBox.children.addAll(copies);
        return emittableBox;
    }

    @Override
    public final ElementModifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(ElementModifier elementModifier) {
        this.modifier = elementModifier;
    }

    @Override
    public final String toString() {
        return "EmittableBox(modifier=" + this.modifier + ", contentAlignment=" + this.contentAlignment + "children=[\n" + childrenToString() + "\n])";
    }
}
