package unnamed;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object objX;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            // A missing, unreadable or non-numeric property gives 2097152. Any parsed value is
            // used as is, including zero or a negative number.
            objX = property != null ? kotlin.text.StringsKt.toIntOrNull(property) : null;
        } catch (Throwable th) {
            objX = new kotlin.Result.Failure(th);
        }
        if (objX instanceof kotlin.Result.Failure) {
            objX = null;
        }
        Integer num = (Integer) objX;
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
