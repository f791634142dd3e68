package unnamed;

/**
 * Stand-in for Compose's Composer under the readable names ThemeKt calls, each handing on to the composer's
 * own operation (see mt0 and UiComposer). The argument order of shouldExecute is the one ThemeKt uses.
 */
public abstract class Composer extends mt0 {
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
}
