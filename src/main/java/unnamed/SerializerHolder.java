package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * Always hands back the same PairingRequest serializer.
     */
    public final KSerializer serializer() {
        return PairingRequest.Companion.serializer();
    }
}
