package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The lambda that builds an object route's serializer on first use. Variant 16, the only one in
 * the app, builds MigrateLegacyEqualizerProfiles' object serializer.
 */
public final class SerializerSupplier implements Function0<KSerializer<?>> {
    public final byte variant;

    public SerializerSupplier(byte variant) {
        this.variant = variant;
    }

    @Override
    public KSerializer<?> invoke() {
        return new ObjectSerializer<>(MigrateLegacyEqualizerProfiles.class.getName(), MigrateLegacyEqualizerProfiles.INSTANCE, new Annotation[0]);
    }
}
