package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Installs the primary action and visibility on the scope passed to invoke.
 */
public final class SaveSettingsLambda implements Function1 {
    public final CoroutineScope scope;
    public final SettingConfig snackbarHostState;
    public final MutableState dragOffset;
    public final MutableState isDragging;
    public final float threshold;
    public final boolean enabled;
    public final State visible;

    public SaveSettingsLambda(CoroutineScope coroutineScope, SettingConfig settingConfig, float threshold, boolean enabled, MutableState mutableState, MutableState mutableState2, State state) {
        this.scope = coroutineScope;
        this.snackbarHostState = settingConfig;
        this.threshold = threshold;
        this.enabled = enabled;
        this.dragOffset = mutableState;
        this.isDragging = mutableState2;
        this.visible = state;
    }

    @Override
    public final Object invoke(Object obj) {
        LaunchScope launchScope = (LaunchScope) obj;
        // A new SaveSettingsCoroutine is built on every invocation, capturing the current
        // threshold and enabled flag.
        SaveSettingsCoroutine action = new SaveSettingsCoroutine(this.scope, this.snackbarHostState, this.threshold, this.enabled, this.dragOffset, this.isDragging);
        launchScope.set(ActionKeys.primaryAction, new LabeledAction(null, action));
        // The visible state must hold a Boolean; any other value fails the cast.
        EffectHelpers.syncVisibility(launchScope, (Boolean) this.visible.getValue());
        return Unit.INSTANCE;
    }
}
