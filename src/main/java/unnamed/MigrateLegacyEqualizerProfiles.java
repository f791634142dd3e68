/*
 * A singleton navigation route for migrating legacy equalizer profiles. Loading the class creates
 * INSTANCE and a menu item with a string label and an icon. It also sets up a lazily created
 * serializer, which serializer() returns.
 */
package unnamed;

import com.dordalin.openscq30.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class MigrateLegacyEqualizerProfiles extends AppRoute {
    public static final MigrateLegacyEqualizerProfiles INSTANCE;
    public static final RouteMenuItem menuItem;
    public static final Lazy serializerLazy;

    static {
        MigrateLegacyEqualizerProfiles migrateLegacyEqualizerProfiles = new MigrateLegacyEqualizerProfiles();
        INSTANCE = migrateLegacyEqualizerProfiles;
        StringResText labelModel = new StringResText(R.string.migrate_legacy_equalizer_profiles);
        menuItem = new RouteMenuItem(migrateLegacyEqualizerProfiles, labelModel, R.drawable.update_24px);
        SerializerSupplier initializer = new SerializerSupplier((byte) 16);
        // With PUBLICATION mode, concurrent first calls may each run the initializer, but only the
        // first result is stored and returned after that.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance equals every other instance, which matches the constant hash code.
        return obj instanceof MigrateLegacyEqualizerProfiles;
    }

    @Override
    public final int hashCode() {
        return 1732682831;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "MigrateLegacyEqualizerProfiles";
    }
}
