package unnamed;

/** Stand-in for Glance's Alignment (androidx.glance.layout); DEFAULT is TopStart, the same object as l5.c. */
public interface LayoutAlignment {
    LayoutAlignment DEFAULT = l5.c;
}
