package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose's LayoutNode: what a composable emitted, kept by UiComposer. A node has a kind ("Layout"
 * for Box, Row and Column, whose measure policy says which; or the stand-in composable that made it: "Text",
 * "Icon", "Card", "Surface", "Switch"), a label (the text, or an icon's description), and a click handler
 * (a Function0, or a Function1 given the new checked state) when it can be pressed.
 */
public final class UiNode {
    public final String kind;
    public String label;
    public Object onClick;
    public Boolean checked;
    /** The drawable an icon shows. */
    public int drawable;
    public Modifier modifier = EmptyModifier.INSTANCE;
    public Object policy;
    public PersistentCompositionLocalMap locals;
    public int compositeKey;
    public UiNode parent;
    public final ArrayList<UiNode> children = new ArrayList<>();
    /** The nodes that the modifier's ModifierElements created, in the modifier's order. */
    public final ArrayList<ModifierNode> modifierNodes = new ArrayList<>();
    private final ArrayList<ModifierElement> elements = new ArrayList<>();

    public UiNode(String kind) {
        this.kind = kind;
    }

    void insert(int index, UiNode child) {
        child.parent = this;
        children.add(index, child);
    }

    /**
     * Sets the modifier: each ModifierElement creates its node, or updates the node of the element it replaces
     * when the two differ; a clickable element gives the click handler.
     */
    public void setModifier(Modifier modifier) {
        this.modifier = modifier;
        onClick = null;
        ArrayList<Modifier> all = new ArrayList<>();
        modifier.collect(all);
        ArrayList<ModifierElement> previous = new ArrayList<>(elements);
        ArrayList<ModifierNode> previousNodes = new ArrayList<>(modifierNodes);
        elements.clear();
        modifierNodes.clear();
        for (Modifier element : all) {
            if (element instanceof ModifierElement) {
                ModifierElement current = (ModifierElement) element;
                int at = elements.size();
                boolean kept = at < previous.size() && previous.get(at).getClass() == current.getClass();
                ModifierNode node = kept ? previousNodes.get(at) : current.create();
                if (kept && !previous.get(at).equals(current)) {
                    current.update(node);
                }
                elements.add(current);
                modifierNodes.add(node);
            } else if (element instanceof ClickableElement) {
                ClickableElement clickable = (ClickableElement) element;
                onClick = clickable.enabled ? clickable.onClick : null;
            }
        }
    }

    /** This node and all below it, depth first. */
    public List<UiNode> all() {
        ArrayList<UiNode> nodes = new ArrayList<>();
        nodes.add(this);
        for (UiNode child : children) {
            nodes.addAll(child.all());
        }
        return nodes;
    }

    /** The texts shown at or below this node, in order. */
    public List<String> texts() {
        ArrayList<String> texts = new ArrayList<>();
        for (UiNode node : all()) {
            if (node.kind.equals("Text")) {
                texts.add(node.label);
            }
        }
        return texts;
    }

    /** The first node at or below this one labelled label, or null. */
    public UiNode find(String label) {
        for (UiNode node : all()) {
            if (label.equals(node.label)) {
                return node;
            }
        }
        return null;
    }

    /** Presses this node, or the nearest parent that can be pressed. */
    public void click() {
        UiNode node = this;
        while (node != null && node.onClick == null) {
            node = node.parent;
        }
        if (node == null) {
            throw new IllegalStateException(kind + " " + label + " cannot be pressed");
        }
        if (node.onClick instanceof Function0) {
            ((Function0) node.onClick).invoke();
        } else {
            ((Function1) node.onClick).invoke(!Boolean.TRUE.equals(node.checked));
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(kind);
        if (policy != null) {
            text.append(' ').append(policy);
        }
        if (label != null) {
            text.append(" \"").append(label).append('"');
        }
        if (checked != null) {
            text.append(checked ? " [x]" : " [ ]");
        }
        if (onClick != null) {
            text.append(" (press)");
        }
        for (UiNode child : children) {
            text.append("\n  ").append(child.toString().replace("\n", "\n  "));
        }
        return text.toString();
    }
}
