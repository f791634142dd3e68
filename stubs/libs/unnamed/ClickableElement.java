package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's clickable modifier element: its node can be pressed while enabled. */
public final class ClickableElement implements Modifier {
    public final Function0 onClick;
    public final boolean enabled;
    public final Role role;

    public ClickableElement(Function0 onClick, boolean enabled, Role role) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.role = role;
    }

    @Override
    public String toString() {
        return "clickable(enabled=" + enabled + ", role=" + role + ")";
    }
}
