/*
 * Reads the pool size once, when the class loads, from a system property. It falls back to 2097152
 * when the property is absent, is not an integer, or cannot be read.
 */
package unnamed;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            parsed = property != null ? kotlin.text.StringsKt.toIntOrNull(property) : null;
        } catch (Throwable th) {
            parsed = new kotlin.Result.Failure(th);
        }
        // A caught exception, such as a SecurityException from getProperty, is mapped to null so
        // the default applies.
        if (parsed instanceof kotlin.Result.Failure) {
            parsed = null;
        }
        Integer num = (Integer) parsed;
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
