package unnamed;

public final class SerializerHolder {
    /**
     * Always hands back the same HolderSerializer.INSTANCE.
     */
    public final ValueSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
