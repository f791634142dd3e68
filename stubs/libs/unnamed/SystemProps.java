package unnamed;

/** Stand-in for the residue of kotlinx-coroutines' internal system property reader (the value is unused). */
public final class SystemProps { public static final int CONFIG_VALUE = 1; }
