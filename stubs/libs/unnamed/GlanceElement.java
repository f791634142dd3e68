package unnamed;

/** Stand-in for Glance's Emittable (androidx.glance): an element of a widget's tree. */
public abstract class GlanceElement {
    public abstract GlanceElement copy();

    public abstract ElementModifier getModifier();

    public abstract void setModifier(ElementModifier modifier);
}
