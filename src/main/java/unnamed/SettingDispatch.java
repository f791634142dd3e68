package unnamed;

import java.util.Collections;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Hands one setting change to a setting row's change handler, as the list of (setting id, value)
 * pairs that OpenScq30Device.setSettingValues takes.
 */
public final class SettingDispatch {
    private SettingDispatch() {
    }

    public static void dispatch(Function1 action, String settingId, Value value) {
        action.invoke(Collections.singletonList(new Pair<>(settingId, value)));
    }
}
