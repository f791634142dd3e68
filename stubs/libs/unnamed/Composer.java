package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose's Composer (androidx.compose.runtime): the fields and operations the files call. UiComposer
 * implements the operations; ThemeKt calls them by Compose's names, and UiHelpers mostly by the shrinker's short
 * names, each of which hands on to the operation it stands for. The argument order of shouldExecute is the one the
 * callers use.
 */
public abstract class Composer {
    /** Key of the group that startDefaults opens. */
    static final int DEFAULTS_KEY = -127;
    /** Key of a node's group. */
    static final int NODE_KEY = 125;

    /** What rememberedValue gives for a slot that holds nothing yet. */
    public static final Object Empty = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    /** The coroutine context that launched effects run in. */
    public CoroutineContext applyCoroutineContext;
    /** Hash of the keys of the open groups (compositeKeyHashCode). */
    public long compoundKey;
    /** Whether the open group is new in this pass. */
    public boolean inserting;
    /** The applier: an Applier while a widget (Glance) tree is composed, else the root node of the Compose tree. */
    public Object applier;
    /** Holds the operations run once the pass is over (side effects). */
    public final ChangeListWriter changeListWriter = new ChangeListWriter();

    public static final class ChangeListWriter {
        public final ChangeList changeList = new ChangeList();
    }

    public static final class ChangeList {
        public final Operations operations = new Operations();
    }

    // The composer's own operations, implemented by UiComposer.
    public abstract void startGroup(int key);

    public abstract void endGroup(boolean isNode);

    public abstract ScopeUpdateScope endRestartGroup();

    public abstract boolean shouldCompose(int flags, boolean parametersChanged);

    public abstract void skipToGroupEnd();

    public abstract boolean isSkipping();

    public abstract boolean getDefaultsInvalid();

    public abstract boolean changed(Object value);

    public abstract boolean changedInstance(Object value);

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract Object consume(Object local);

    public abstract PersistentCompositionLocalMap currentLocals();

    public abstract void startNode();

    public abstract void createNode(Function0 factory);

    public abstract void useNode();

    /** Runs block on the current node with value (Composer.apply). */
    public abstract void apply(Object value, Function2 block);

    /** Runs content with value provided for its composition local (CompositionLocalProvider). */
    public abstract void provide(ProvidedValue value, Function2 content, int changed);

    /** Starts a node of the Compose tree of the given kind for a stand-in composable; endGroup(true) ends it. */
    public final UiNode startUiNode(String kind) {
        startNode();
        if (inserting) {
            createNode(() -> new UiNode(kind));
        } else {
            useNode();
        }
        return (UiNode) currentNode();
    }

    abstract Object currentNode();

    // Compose's names.
    public final void startRestartGroup(int key) {
        startGroup(key);
    }

    public final void startReplaceableGroup(int key) {
        startGroup(key);
    }

    public final void endReplaceableGroup(boolean isNode) {
        endGroup(isNode);
    }

    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return shouldCompose(flags, parametersChanged);
    }

    public final boolean changed(boolean value) {
        return changed((Object) value);
    }

    public final void startDefaults() {
        startGroup(DEFAULTS_KEY);
    }

    public final void endDefaults() {
        endGroup(false);
    }

    public final boolean getSkipping() {
        return isSkipping();
    }

    // The shrinker's names.
    public final void a0(int key) {
        startGroup(key);
    }

    public final boolean O(int flags, boolean parametersChanged) {
        return shouldCompose(flags, parametersChanged);
    }

    public final void R() {
        skipToGroupEnd();
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean h(boolean value) {
        return changed((Object) value);
    }

    public final boolean d(int value) {
        return changed((Object) value);
    }

    public final boolean i(Object value) {
        return changedInstance(value);
    }

    public final Object L() {
        return rememberedValue();
    }

    public final void j0(Object value) {
        updateRememberedValue(value);
    }

    public final PersistentCompositionLocalMap m() {
        return currentLocals();
    }

    public final void c0() {
        startNode();
    }

    public final void W() {
        startNode();
    }

    public final void l(Function0 factory) {
        createNode(factory);
    }

    public final void m0() {
        useNode();
    }

    public final void q(boolean isNode) {
        endGroup(isNode);
    }

    public final void Y(int key) {
        startGroup(key);
    }

    public final void Z(int key) {
        startGroup(key);
    }

    public final void T() {
        startGroup(DEFAULTS_KEY);
    }

    public final void r() {
        endGroup(false);
    }

    public final boolean y() {
        return getDefaultsInvalid();
    }

    public final boolean A() {
        return isSkipping();
    }
}
