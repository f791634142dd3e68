/*
 * Exposes a zero default value; the static initializer also builds a color and checks padding is
 * non-negative.
 */
package unnamed;

public abstract class PaddingDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        ColorFactory.fromArgb(4284900966L);
        if (((0.0F >= 0.0F ? 1 : 0) & (0.0F >= 0.0F ? 1 : 0) & (0.0F >= 0.0F ? 1 : 0) & (0.0F >= 0.0F ? 1 : 0)) == 0) {
            Validation.fail("Padding must be non-negative");
        }
    }
}
