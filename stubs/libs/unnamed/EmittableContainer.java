package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for Glance's EmittableWithChildren (androidx.glance): an element that holds children. The constructor's
 * int is the mask of defaulted arguments (its maximum depth is not limited here).
 */
public abstract class EmittableContainer extends GlanceElement {
    public final ArrayList children = new ArrayList();

    protected EmittableContainer(int defaults) {
    }

    /** The children, one a line and indented by two spaces. */
    public final String childrenToString() {
        StringBuilder text = new StringBuilder();
        for (Object child : children) {
            text.append(text.length() == 0 ? "" : ",\n").append(child);
        }
        return "  " + text.toString().replace("\n", "\n  ");
    }
}
