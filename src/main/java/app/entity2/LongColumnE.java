/*
 * Singleton ByteColumn subclass with its own serializer holder from ColumnRegistry(7), apart from
 * the one LongColumnCompanion reads.
 */
package app.entity2;

@jc.Serializable
public final class LongColumnE extends ByteColumn {

    /**
     * Built ahead of the static block, while cachedSerializer is still null.
     */
    public static final LongColumnE INSTANCE = new LongColumnE();

    public static final Object cachedSerializer;

    static {
        Object lazy = LazyFactory.DispatcherScope.lazy(kb.LazyThreadSafetyMode.PUBLICATION, new ColumnRegistry(7));
        cachedSerializer = lazy;
    }

    public final app.dispatch.KSerializer<LongColumnE> serializer() {
        return (app.dispatch.KSerializer<LongColumnE>) ((kb.Lazy) cachedSerializer).getValue();
    }
}
