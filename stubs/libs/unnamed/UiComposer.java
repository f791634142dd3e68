package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in for Compose's composer (androidx.compose.runtime), under the name SwitchLambda uses; it implements
 * Composer, the type ThemeKt and UiHelpers use. It runs a composable function in passes: each pass runs all of it
 * again (nothing is skipped), while remembered values live in slots of keyed groups, so rememberedValue gives
 * Composer.Empty in a new group and changed compares with the value of the last pass. Nodes (UiNode for
 * Compose, the Glance elements for a widget) are kept across passes in their groups. Remembered effects are told
 * when they enter or leave the composition after each pass; side effects run then too. Nothing is drawn.
 *
 * <pre>
 * UiComposer screen = UiComposer.show(context, (composer, changed) -&gt; { UiHelpers.ShowSwitchRow(...); return Unit.INSTANCE; });
 * screen.texts();            // what the screen shows
 * screen.press("Headphones"); // runs the click handler of that node or its nearest clickable parent, then recomposes
 * </pre>
 */
public class UiComposer extends Composer {
    /** The Compose tree. */
    public final UiNode root = new UiNode("Root");
    /** The widget (Glance) tree, when composing a widget. */
    public final EmittableBox widgetRoot;

    private final PersistentCompositionLocalMap rootLocals;
    private final Group top = new Group(0);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<Object> parents = new ArrayList<>();
    private final ArrayList<int[]> emitted = new ArrayList<>();
    private final ArrayList<PersistentCompositionLocalMap> outerLocals = new ArrayList<>();
    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private PersistentCompositionLocalMap locals;
    private Function2 content;
    private boolean firstPass = true;

    /**
     * A composer whose effects run in effects, with context (and its configuration) as LocalContext; widget
     * chooses a Glance tree (Applier) over a Compose one.
     */
    public UiComposer(Context context, CoroutineContext effects, boolean widget) {
        applyCoroutineContext = effects;
        widgetRoot = widget ? new EmittableBox() : null;
        applier = widget ? new Applier() : root;
        rootLocals = new PersistentCompositionLocalMap().plus(AndroidCompositionLocals.LocalContext, context)
                .plus(AndroidCompositionLocals.LocalConfiguration, context.getResources().getConfiguration());
    }

    /** Composes content into a Compose tree, effects on the main thread, and runs the first pass. */
    public static UiComposer show(Context context, Function2 content) {
        return new UiComposer(context, mainContext(), false).setContent(content);
    }

    /** Composes content into a widget (Glance) tree and runs the first pass. */
    public static UiComposer showWidget(Context context, Function2 content) {
        return new UiComposer(context, mainContext(), true).setContent(content);
    }

    private static CoroutineContext mainContext() {
        return Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null));
    }

    /** Sets the root composable and runs a pass. */
    public UiComposer setContent(Function2 content) {
        this.content = content;
        return recompose();
    }

    /** Runs the root composable again, then applies what changed. */
    public UiComposer recompose() {
        locals = rootLocals;
        frames.clear();
        parents.clear();
        emitted.clear();
        Frame frame = new Frame(top, firstPass, 0);
        frames.add(frame);
        parents.add(widgetRoot != null ? widgetRoot : root);
        emitted.add(new int[1]);
        sync();
        content.invoke(this, 0);
        close(frame);
        frames.clear();
        firstPass = false;
        applyChanges();
        return this;
    }

    /** The texts the Compose tree shows, in order. */
    public List<String> texts() {
        return root.texts();
    }

    /** The first node whose label (text or description) is label. */
    public UiNode find(String label) {
        return root.find(label);
    }

    /** Presses the node labelled label (or its nearest clickable parent), then recomposes. */
    public UiComposer press(String label) {
        UiNode node = find(label);
        if (node == null) {
            throw new IllegalArgumentException("Nothing shows " + label + ":\n" + root);
        }
        node.click();
        return recompose();
    }

    /**
     * Hands value, as a user's change, to the first control beside the node labelled label that takes one (a switch,
     * slider, text field or time input in the same row), then recomposes.
     */
    public UiComposer enter(String label, Object value) {
        UiNode node = find(label);
        for (UiNode control : node == null || node.parent == null ? List.<UiNode>of() : node.parent.all()) {
            if (control.onClick instanceof Function1) {
                ((Function1) control.onClick).invoke(value);
                return recompose();
            }
        }
        throw new IllegalArgumentException("No control beside " + label + ":\n" + root);
    }

    @Override
    public void startGroup(int key) {
        Frame frame = frames.get(frames.size() - 1);
        ArrayList<Group> children = frame.group.children;
        Group group = null;
        if (!frame.inserting) {
            // A group keeps its slots while its key comes back at its place; groups passed over are gone.
            for (int i = frame.child; i < children.size() && group == null; i++) {
                if (children.get(i).key == key) {
                    group = children.get(i);
                    for (int j = i - 1; j >= frame.child; j--) {
                        discard(children.remove(j));
                    }
                }
            }
        }
        boolean created = group == null;
        if (created) {
            group = new Group(key);
            children.add(frame.child, group);
        }
        frame.child++;
        frames.add(new Frame(group, frame.inserting || created, Long.rotateLeft(frame.hash, 3) ^ key));
        sync();
    }

    @Override
    public void endGroup(boolean isNode) {
        close(frames.remove(frames.size() - 1));
        if (isNode) {
            parents.remove(parents.size() - 1);
            emitted.remove(emitted.size() - 1);
        }
        sync();
    }

    @Override
    public ScopeUpdateScope endRestartGroup() {
        Group group = frames.get(frames.size() - 1).group;
        endGroup(false);
        if (group.scope == null) {
            group.scope = new ScopeUpdateScope();
        }
        return group.scope;
    }

    /** Every pass runs all of the content again, so nothing is skipped. */
    @Override
    public boolean shouldCompose(int flags, boolean parametersChanged) {
        return parametersChanged || !isSkipping();
    }

    @Override
    public boolean isSkipping() {
        return false;
    }

    @Override
    public boolean getDefaultsInvalid() {
        return false;
    }

    @Override
    public void skipToGroupEnd() {
        Frame frame = frames.get(frames.size() - 1);
        if (!frame.inserting) {
            for (int i = frame.child; i < frame.group.children.size(); i++) {
                emitted.get(emitted.size() - 1)[0] += frame.group.children.get(i).nodes();
            }
            frame.slot = frame.group.slots.size();
            frame.child = frame.group.children.size();
        }
    }

    @Override
    public boolean changed(Object value) {
        if (!Objects.equals(rememberedValue(), value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changedInstance(Object value) {
        if (rememberedValue() != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    @Override
    public Object rememberedValue() {
        Frame frame = frames.get(frames.size() - 1);
        frame.append = frame.inserting || frame.slot >= frame.group.slots.size();
        return frame.append ? Composer.Empty : frame.group.slots.get(frame.slot++);
    }

    @Override
    public void updateRememberedValue(Object value) {
        Frame frame = frames.get(frames.size() - 1);
        if (frame.inserting || frame.append) {
            frame.group.slots.add(frame.slot++, value);
            frame.append = false;
        } else {
            Object old = frame.group.slots.set(frame.slot - 1, value);
            if (old != value) {
                forget(old);
            }
        }
        if (value instanceof RememberObserver) {
            remembering.add((RememberObserver) value);
        }
    }

    @Override
    public Object consume(Object local) {
        return locals.get((CompositionLocal) local);
    }

    @Override
    public PersistentCompositionLocalMap currentLocals() {
        return locals;
    }

    @Override
    public void provide(ProvidedValue value, Function2 content, int changed) {
        startGroup(201);
        outerLocals.add(locals);
        locals = locals.plus(value.local, value.value);
        content.invoke(this, changed);
        locals = outerLocals.remove(outerLocals.size() - 1);
        endGroup(false);
    }

    @Override
    public void startNode() {
        startGroup(NODE_KEY);
    }

    @Override
    public void createNode(Function0 factory) {
        Group group = frames.get(frames.size() - 1).group;
        Object parent = parents.get(parents.size() - 1);
        int index = emitted.get(emitted.size() - 1)[0]++;
        group.node = factory.invoke();
        group.parent = parent;
        if (parent instanceof UiNode) {
            ((UiNode) parent).insert(index, (UiNode) group.node);
        } else {
            ((EmittableContainer) parent).children.add(index, group.node);
        }
        parents.add(group.node);
        emitted.add(new int[1]);
    }

    @Override
    public void useNode() {
        emitted.get(emitted.size() - 1)[0]++;
        parents.add(frames.get(frames.size() - 1).group.node);
        emitted.add(new int[1]);
    }

    @Override
    Object currentNode() {
        return parents.get(parents.size() - 1);
    }

    @Override
    public void apply(Object value, Function2 block) {
        block.invoke(currentNode(), value);
    }

    private void sync() {
        Frame frame = frames.get(frames.size() - 1);
        inserting = frame.inserting;
        compoundKey = frame.hash;
    }

    /** Drops what a group that came back no longer reached in this pass. */
    private void close(Frame frame) {
        if (!frame.inserting) {
            ArrayList<Object> slots = frame.group.slots;
            while (slots.size() > frame.slot) {
                forget(slots.remove(slots.size() - 1));
            }
            ArrayList<Group> children = frame.group.children;
            while (children.size() > frame.child) {
                discard(children.remove(children.size() - 1));
            }
        }
    }

    private void discard(Group group) {
        for (Object slot : group.slots) {
            forget(slot);
        }
        for (Group child : group.children) {
            discard(child);
        }
        if (group.parent instanceof UiNode) {
            ((UiNode) group.parent).children.remove(group.node);
        } else if (group.parent != null) {
            ((EmittableContainer) group.parent).children.remove(group.node);
        }
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver && !remembering.remove(value)) {
            forgetting.add((RememberObserver) value);
        }
    }

    private void applyChanges() {
        for (int i = forgetting.size() - 1; i >= 0; i--) {
            forgetting.get(i).onForgotten();
        }
        forgetting.clear();
        ArrayList<RememberObserver> entering = new ArrayList<>(remembering);
        remembering.clear();
        for (RememberObserver observer : entering) {
            observer.onRemembered();
        }
        changeListWriter.changeList.operations.run();
    }

    private static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Object node;
        Object parent;
        ScopeUpdateScope scope;

        Group(int key) {
            this.key = key;
        }

        int nodes() {
            if (node != null) {
                return 1;
            }
            int count = 0;
            for (Group child : children) {
                count += child.nodes();
            }
            return count;
        }
    }

    private static final class Frame {
        final Group group;
        final boolean inserting;
        final long hash;
        int slot;
        int child;
        boolean append;

        Frame(Group group, boolean inserting, long hash) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
        }
    }
}
