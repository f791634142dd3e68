/*
 * A one-argument callback that configures the LaunchScope it receives: a new SaveSettingsCoroutine
 * built from the captured scope, config, threshold, enabled flag and drag states is set as the
 * primary action, then visibility is synced.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSettingsLambda implements Function1 {
    public final CoroutineScope scope;
    public final SettingConfig config;
    public final MutableState dragOffset;
    public final MutableState isDragging;
    public final float threshold;
    public final boolean enabled;
    public final State visible;

    public SaveSettingsLambda(CoroutineScope scope, SettingConfig config, float threshold, boolean enabled, MutableState dragOffset, MutableState isDragging, State visible) {
        this.scope = scope;
        this.config = config;
        this.threshold = threshold;
        this.enabled = enabled;
        this.dragOffset = dragOffset;
        this.isDragging = isDragging;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj) {
        LaunchScope launchScope = (LaunchScope) obj;
        SaveSettingsCoroutine action = new SaveSettingsCoroutine(this.scope, this.config, this.threshold, this.enabled, this.dragOffset, this.isDragging);
        launchScope.set(ActionKeys.primaryAction, new LabeledAction(null, action));
        // visible is read when the callback runs, not when it was built, so each call syncs the
        // current value; it must hold a Boolean.
        EffectHelpers.syncVisibility(launchScope, (Boolean) this.visible.getValue());
        return Unit.INSTANCE;
    }
}
