package unnamed;

import java.util.Arrays;

/**
 * Stand-in for the Compose modifiers that only lay out or paint (size, fillMaxWidth, clip, background, weight,
 * indication...): an element that records its name and arguments, since nothing is measured or drawn here.
 */
public class PlainModifier implements Modifier {
    public final String name;
    public final Object[] arguments;

    public PlainModifier(String name, Object... arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        return name + Arrays.toString(arguments);
    }
}
